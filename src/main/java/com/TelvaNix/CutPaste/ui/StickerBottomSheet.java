/*
 * Runs a bottom sheet that first shows sticker categories in a two-column grid. After a pick, it
 * shows that category's stickers in a three-column grid on the same RecyclerView. Choosing a
 * sticker sends its resource id to the parent fragment, a PasteFrag or a CollageFrag, and
 * dismisses the sheet. The back control swaps the category grid back in. The sheet callback logs
 * state changes and dismisses once the sheet slides fully hidden.
 */
package com.TelvaNix.CutPaste.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.adapter.StickerAdapter;
import com.TelvaNix.CutPaste.adapter.StickerCatAdapter;
import com.TelvaNix.CutPaste.helper.ResourceRegistry;
import com.TelvaNix.CutPaste.model.StickerCategory;
import com.TelvaNix.CutPaste.util.SelectionListener;

public class StickerBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.rvSticker) RecyclerView rvSticker;
    @BindView(R.id.fabBack) ImageView fabBack;
    @BindView(R.id.ivStickerCat) ImageView ivStickerCat;
    @BindView(R.id.contBack) View contBack;
    @BindView(R.id.tvCatName) TextView tvCatName;

    private StickerCatAdapter catAdapter;
    private StickerAdapter stickerAdapter;
    private GridLayoutManager catLayoutManager, stickerLayoutManager;

    @Override @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        // Builds the content here rather than in onCreateView, binds it, and hooks sheetCallback
        // into the BottomSheetBehavior of the content's parent. The cast requires that parent to
        // sit in a CoordinatorLayout. Both grid managers are recreated on every call, while
        // catAdapter is built once and reused.
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottomsheet_sticker, null);

        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior<View> bottomSheetBehavior = (BottomSheetBehavior<View>) behavior;
            bottomSheetBehavior.setBottomSheetCallback(sheetCallback);
        }

        catLayoutManager = new GridLayoutManager(getActivity(), 2);
        stickerLayoutManager = new GridLayoutManager(getActivity(), 3);

        if(catAdapter == null) {
            catAdapter = new StickerCatAdapter(getActivity(), ResourceRegistry.stickerCategories, new SelectionListener() {
                @Override public void onSelected(Object object) {
                    StickerCategory category = (StickerCategory)object;
                    showCategory(category);
                }
            });
        }
        rvSticker.setLayoutManager(catLayoutManager);
        rvSticker.setAdapter(catAdapter);
    }

    private void showCategory(StickerCategory category){
        // stickerAdapter is built once, with the first category's list. Later categories only
        // replace its stickers field. Setting the adapter again below makes the RecyclerView
        // rebind from the new list.
        contBack.setVisibility(View.VISIBLE);
        ivStickerCat.setImageResource(category.iconRes);
        tvCatName.setText(category.name);

        if(stickerAdapter == null) {
            stickerAdapter = new StickerAdapter(getActivity(), category.stickers, new SelectionListener() {
                @Override public void onSelected(Object object) {
                    // The selected object is unboxed to an int resource id.
                    int stickerRes = (int)object;
                    // Routes by the target fragment's type. Any other target adds nothing, but dismiss()
                    // still runs.
                    if(getParentFragment() instanceof PasteFrag) ((PasteFrag)getParentFragment()).addSticker(stickerRes);
                    else if(getParentFragment() instanceof CollageFrag) ((CollageFrag)getParentFragment()).addDrawableSticker(stickerRes);
                    dismiss();
                }
            });
        }
        stickerAdapter.stickers = category.stickers;

        rvSticker.setLayoutManager(stickerLayoutManager);
        rvSticker.setAdapter(stickerAdapter);
    }

    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override public void onStateChanged(View bottomSheet, int newState) {
            switch (newState){
                case BottomSheetBehavior.STATE_COLLAPSED:
                    Log.d("BSB", "collapsed");
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    Log.d("BSB", "settling");
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    Log.d("BSB", "expanded");
                    break;
                case BottomSheetBehavior.STATE_HIDDEN:
                    Log.d("BSB", "hidden");
                    break;
                case BottomSheetBehavior.STATE_DRAGGING:
                    Log.d("BSB", "dragging");
                    break;
            }
        }

        @Override public void onSlide(View bottomSheet, float slideOffset) {
            Log.d("BSB", "sliding "+slideOffset);
            // An offset of -1 means the sheet is fully hidden, so the dialog is dismissed at that
            // point.
            if(slideOffset == -1) dismiss();
        }
    };

    @OnClick void onClick(View v){
        switch (v.getId()){
            case R.id.fabBack:
                // Goes back to the category grid. stickerAdapter keeps whatever list it last
                // showed.
                contBack.setVisibility(View.GONE);
                rvSticker.setLayoutManager(catLayoutManager);
                rvSticker.setAdapter(catAdapter);
                break;
        }
    }
}
