// Stand-in for the boom menu's button listener: a(index) is called when the button at that index is tapped.
package com.nightonke.boommenu.b;

public interface i {
    void a(int index);
}
