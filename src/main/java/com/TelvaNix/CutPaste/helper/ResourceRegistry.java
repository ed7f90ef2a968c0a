/*
 * Static tables of drawable ids that the editors read directly, with no copies made, so a change
 * to any array entry is seen by every reader of that field.
 */
package com.TelvaNix.CutPaste.helper;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.model.StickerCategory;
import com.TelvaNix.CutPaste.model.TextureItem;

/**
 * The drawables the editors offer: collage textures, frames (0 = no frame) and sticker categories.
 */
public class ResourceRegistry {

    public static TextureItem[] textures = new TextureItem[]{
            new TextureItem(R.drawable.texture_1),
            new TextureItem(R.drawable.texture_2),
            new TextureItem(R.drawable.texture_3),
            new TextureItem(R.drawable.texture_4)
    };

    /**
     * Positions are shifted by the no-frame entry, so frame_1 sits at index 1 and a list built
     * from this array shows one more item than there are frame drawables.
     */
    public static int[] borders = new int[]{
            0, R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3
    };

    /**
     * Each category carries its own sticker id array; here the two categories share no sticker.
     */
    public static StickerCategory[] stickerCategories = new StickerCategory[]{
            new StickerCategory("Shapes", R.drawable.sticker_cat_1,
                    new int[]{R.drawable.sticker_1, R.drawable.sticker_2}),
            new StickerCategory("Signs", R.drawable.sticker_cat_2,
                    new int[]{R.drawable.sticker_3, R.drawable.sticker_4})
    };
}
