// Stand-in for the boom menu's "text outside circle" button; a_2 is its builder (icon, label, listener).
package com.nightonke.boommenu.b;

public class l {

    public static class a_2 {
        private int iconRes, labelRes;
        private i listener;

        public a_2 b(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public a_2 c(int labelRes) {
            this.labelRes = labelRes;
            return this;
        }

        public a_2 a(i listener) {
            this.listener = listener;
            return this;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getLabelRes() {
            return labelRes;
        }

        public i getListener() {
            return listener;
        }
    }
}
