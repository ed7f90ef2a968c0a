package com.TelvaNix.CutPaste.util;

/**
 * Receives the item chosen in a list (its tag, position or the list's own item).
 */
public interface SelectionListener {

    void onSelected(Object item);
}
