package com.TelvaNix.CutPaste.model;

/**
 * A collage background texture, given as a drawable id.
 */
public class TextureItem {

    public int resId;

    public TextureItem(int resId) {
        this.resId = resId;
    }
}
