// Stand-in for the boom menu's piece placement (PiecePlaceEnum): pieceNumber() is the number of pieces, one per button.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    DOT_5_1(5);

    private final int pieces;

    PiecePlaceEnum(int pieces) {
        this.pieces = pieces;
    }

    public int pieceNumber() {
        return pieces;
    }
}
