// Stand-in for the boom menu's button listener: onBoomButtonClick(index) is called when the button at that index is tapped.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
