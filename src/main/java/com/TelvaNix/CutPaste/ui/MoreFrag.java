/*
 * Lets the user pick an editing tool, then an image, and opens the matching editor. A tap stores
 * the chosen Category in selectedCategory and asks MainActivity to run the GALLERY action. When
 * the picked image returns, MainActivity calls openCategoryFrag with its path, and the stored
 * category decides between FilterFrag, BorderFrag and a PasteFrag set up for stickers or memes.
 * While this screen is built, the action bar is shown with an up arrow.
 */
package com.TelvaNix.CutPaste.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;

public class MoreFrag extends Fragment {
    /**
     * Written only by onClick and read only by openCategoryFrag. It is not saved, so it holds a
     * value only after a tap on this same instance.
     */
    private Category selectedCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().show();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.moreTools);
        View view = inflater.inflate(R.layout.frag_more, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFilter:
                selectedCategory = Category.FILTER;
                ((MainActivity) getActivity()).handleAction("GALLERY");
                break;
            case R.id.tvStickers:
                selectedCategory = Category.STICKER;
                ((MainActivity) getActivity()).handleAction("GALLERY");
                break;
            case R.id.tvFrames:
                selectedCategory = Category.FRAMES;
                ((MainActivity) getActivity()).handleAction("GALLERY");
                break;
            case R.id.tvMemes:
                selectedCategory = Category.MEMES;
                ((MainActivity) getActivity()).handleAction("GALLERY");
                break;
        }
    }

    /**
     * A switch on a null selectedCategory throws a NullPointerException, so this must follow an
     * onClick on the same instance. STICKER and MEMES both open PasteFrag and differ only in which
     * of the two boolean flags is true.
     */
    public void openCategoryFrag(String filePath) {
        switch (selectedCategory) {
            case FILTER:
                ((BaseActivity) getActivity()).replaceFragment(FilterFrag.class.getName(), getTag(), FilterFrag.newInstance(filePath));
                break;
            case STICKER:
                ((BaseActivity) getActivity()).replaceFragment(PasteFrag.class.getName(), getTag(), PasteFrag.createArgsWithFlags(filePath, true, false));
                break;
            case FRAMES:
                ((BaseActivity) getActivity()).replaceFragment(BorderFrag.class.getName(), getTag(), BorderFrag.newArguments(filePath));
                break;
            case MEMES:
                ((BaseActivity) getActivity()).replaceFragment(PasteFrag.class.getName(), getTag(), PasteFrag.createArgsWithFlags(filePath, false, true));
                break;
        }
    }

    private enum Category {
        FILTER,
        STICKER,
        FRAMES,
        MEMES
    }
}
