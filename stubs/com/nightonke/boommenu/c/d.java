// Stand-in for the boom menu's piece placement (PiecePlaceEnum): a() is the number of pieces, one per button.
package com.nightonke.boommenu.c;

public enum d {
    DOT_5_1(5);

    private final int pieces;

    d(int pieces) {
        this.pieces = pieces;
    }

    public int a() {
        return pieces;
    }
}
