// Stand-in for the boom menu's "text outside circle" button; Builder is its builder (icon, label, listener).
package com.nightonke.boommenu.BoomButtons;

/**
 * The builder only records an icon, a label and a listener here; the library's builder also makes
 * the animated circle button.
 */
public class TextOutsideCircleButton {

    public static class Builder {
        private int iconRes, labelRes;
        private OnBMClickListener listener;

        public Builder normalImageRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder normalTextRes(int labelRes) {
            this.labelRes = labelRes;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getLabelRes() {
            return labelRes;
        }

        public OnBMClickListener getListener() {
            return listener;
        }
    }
}
