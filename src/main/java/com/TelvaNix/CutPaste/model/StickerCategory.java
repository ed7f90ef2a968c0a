package com.TelvaNix.CutPaste.model;

/**
 * A named group of sticker drawables with an icon for the category list.
 */
public class StickerCategory {

    public String name;
    public int iconRes;
    public int[] stickers;

    public StickerCategory(String name, int iconRes, int[] stickers) {
        this.name = name;
        this.iconRes = iconRes;
        this.stickers = stickers;
    }
}
