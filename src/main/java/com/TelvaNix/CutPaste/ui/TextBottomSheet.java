/*
 * Bottom sheet for composing a text sticker: the user types into textSelected while three
 * horizontal lists pick the font, the text color and the shadow color. Each pick updates a field
 * and the live preview at once. setupDialog() inflates and binds the layout, hooks sheetCallback
 * and wires the three lists. The fields start as white text, a black shadow and the first font, so
 * the preview matches what Done sends even if nothing is picked. onClick() passes the trimmed text
 * and the three current choices to the parent fragment's addTextSticker and closes the sheet.
 */
package com.TelvaNix.CutPaste.ui;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.adapter.ColorsListAdapter;
import com.TelvaNix.CutPaste.adapter.FontListAdapter;
import com.TelvaNix.CutPaste.data.FontAssets;
import com.TelvaNix.CutPaste.util.SelectionListener;

public class TextBottomSheet extends BottomSheetDialogFragment {
    /**
     * Default text color, replaced by the color list's listener and sent with the sticker on Done.
     */
    private int textColor = Color.WHITE;
    private int shadowColor = Color.BLACK;
    /**
     * Asset path later handed to Typeface.createFromAsset, starting at the first entry of
     * FontAssets.fonts.
     */
    private String fontPath = FontAssets.fonts.get(0);

    @BindView
    EditText textSelected;
    @BindView
    RecyclerView rvFonts;
    @BindView
    RecyclerView rvColors;

    @BindView
    RecyclerView rvShadow;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottomsheet_text, null);
        dialog.setContentView(contentView);

        // Binding must follow the inflate and come before any use of the @BindView fields below,
        // or those fields are still null.
        ButterKnife.bind(this, contentView);

        // The inflated view's parent is the sheet container the dialog supplies, and its layout
        // params carry the behavior. The cast assumes CoordinatorLayout params.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // Only a BottomSheetBehavior gets sheetCallback. With any other behavior, or none, the
        // sheet never reaches dismiss() on hide.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(sheetCallback);
        }

        // One span with horizontal orientation gives a single sideways-scrolling row. The same
        // setup is used for all three lists.
        rvFonts.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        FontListAdapter fontListAdapter = new FontListAdapter(getActivity(), new SelectionListener() {
            @Override
            public void onSelected(Object item) {
                // The font adapter must pass asset path Strings, or this cast throws.
                fontPath = (String) item;
                textSelected.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), fontPath));
            }
        });
        rvFonts.setAdapter(fontListAdapter);
        rvColors.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        ColorsListAdapter colorsListAdapter = new ColorsListAdapter(getActivity(), new SelectionListener() {
            @Override
            public void onSelected(Object item) {
                // The color adapters pass boxed Integer colors, which are unboxed by this cast.
                textColor = (int) item;
                textSelected.setTextColor(textColor);
            }
        });
        rvColors.setAdapter(colorsListAdapter);

        rvShadow.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        ColorsListAdapter shadowColorsListAdapter = new ColorsListAdapter(getActivity(), new SelectionListener() {
            @Override
            public void onSelected(Object item) {
                shadowColor = (int) item;
                // Radius 10 with zero x and y offset spreads the shadow evenly around the glyphs,
                // the same as the initial layer set below.
                textSelected.setShadowLayer(10, 0, 0, shadowColor);
            }
        });
        // Marks the last shadow color before the adapter is attached. shadowColor keeps
        // Color.BLACK until a call to this listener changes it.
        shadowColorsListAdapter.selectLast();
        rvShadow.setAdapter(shadowColorsListAdapter);

        // Only the font and color rows get overscroll; the shadow row does not.
        OverScrollDecoratorHelper.setUpOverScroll(rvFonts, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvColors, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        //Init selected elements
        textSelected.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), fontPath));
        textSelected.setTextColor(textColor);
        textSelected.setShadowLayer(10, 0, 0, shadowColor);
    }

    @OnClick
    void onClick(View view) {
        // Only the doneText id triggers the sticker path; a click from any other view does
        // nothing.
        if (view.getId() == R.id.doneText) {
            // The text is trimmed, so input that is empty or only spaces adds no sticker, but dismiss()
            // is still called.
            String text = textSelected.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                // Only PasteFrag and CollageFrag receive the sticker. Under any other parent fragment the text
                // is dropped without notice.
                if (getParentFragment() instanceof PasteFrag) {
                    ((PasteFrag) getParentFragment()).addTextSticker(text, textColor, fontPath, shadowColor);
                } else if (getParentFragment() instanceof CollageFrag) {
                    ((CollageFrag) getParentFragment()).addTextSticker(text, textColor, fontPath, shadowColor);
                }
            }
            dismiss();
        }
    }

    /**
     * Every listed state is only logged; the sheet's one real action is in onSlide.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // States not listed here fall through without a log line.
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    Log.d("BSB", "hidden");
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    Log.d("BSB", "expanded");
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    Log.d("BSB", "collapsed");
                    break;
                case BottomSheetBehavior.STATE_DRAGGING:
                    Log.d("BSB", "dragging");
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    Log.d("BSB", "settling");
                    break;
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            Log.d("BSB", "sliding " + slideOffset);
            // BottomSheetBehavior reports -1 at the fully hidden position, so dismiss() runs once the
            // sheet is swiped away.
            if (slideOffset == -1.0f) {
                dismiss();
            }
        }
    };
}
