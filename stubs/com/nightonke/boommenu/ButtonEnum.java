// Stand-in for the boom menu's button kind (ButtonEnum).
package com.nightonke.boommenu;

public enum ButtonEnum {
    TextOutsideCircle
}
