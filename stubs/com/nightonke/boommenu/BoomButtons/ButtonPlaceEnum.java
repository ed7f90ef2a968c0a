// Stand-in for the boom menu's button placement (ButtonPlaceEnum).
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    SC_5_1
}
