// Stand-in for the boom menu's button placement (ButtonPlaceEnum).
package com.nightonke.boommenu.b;

public enum e {
    SC_5_1
}
