package com.TelvaNix.CutPaste.data;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fonts offered for text stickers, as paths inside the assets folder. The first one is the default.
 */
public class FontAssets {

    public static ArrayList<String> fonts = new ArrayList<>(Arrays.asList(
            "fonts/HelveticaNeueLTStd-Lt.otf",
            "fonts/DejaVuSerif.ttf"));
}
