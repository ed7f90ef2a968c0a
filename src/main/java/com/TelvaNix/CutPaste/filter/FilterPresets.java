package com.TelvaNix.CutPaste.filter;

import com.TelvaNix.CutPaste.R;

/**
 * presetFilters are the choices in the filter list; activeFilters is the chain the view shows,
 * whose first entry takes the chosen preset's config.
 */
public class FilterPresets {

    public static FilterItem[] presetFilters = new FilterItem[]{
            new FilterItem("Original", R.drawable.filter_thumb_1, 0, "", false, 1f),
            new FilterItem("Bright", R.drawable.filter_thumb_2, 1, "@adjust brightness 0.25", false, 1f),
            new FilterItem("Contrast", R.drawable.filter_thumb_3, 2, "@adjust contrast 1.5", false, 1f),
            new FilterItem("Mono", R.drawable.filter_thumb_4, 3, "@adjust saturation 0", false, 1f),
            new FilterItem("Hue", R.drawable.filter_thumb_5, 4, "@adjust hue 40", false, 1f)
    };

    public static FilterItem[] activeFilters = new FilterItem[]{
            new FilterItem("Preset", 0, 0, "", true, 1f)
    };
}
