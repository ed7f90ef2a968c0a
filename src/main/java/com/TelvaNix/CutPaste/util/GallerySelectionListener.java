package com.TelvaNix.CutPaste.util;

/**
 * Gallery list events: a tap opens an item, a long press toggles its selection.
 */
public interface GallerySelectionListener {

    void onItemClick(Object item);

    void onSelectionChanged(Object item);
}
