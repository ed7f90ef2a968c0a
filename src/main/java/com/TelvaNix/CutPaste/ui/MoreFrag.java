package com.TelvaNix.CutPaste.ui;

import android.os.Bundle;
import android.support.v4.app.g;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;

/**
 * Lists extra tools. A tap records the category and asks MainActivity to open the gallery.
 * MainActivity then calls openCategoryFrag with the picked path.
 */
public class MoreFrag extends g {
    /**
     * Set before handleAction so it is ready when the picked image arrives. If no tool was tapped
     * it is null, and the switch in openCategoryFrag throws NullPointerException.
     */
    private Category selectedCategory;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) o()).h().b();
        ((BaseActivity) o()).h().a(true);
        ((BaseActivity) o()).h().a(R.string.moreTools);
        View view = inflater.inflate(R.layout.frag_more, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFilter:
                selectedCategory = Category.FILTER;
                ((MainActivity) o()).handleAction("GALLERY");
                break;
            case R.id.tvStickers:
                selectedCategory = Category.STICKER;
                ((MainActivity) o()).handleAction("GALLERY");
                break;
            case R.id.tvFrames:
                selectedCategory = Category.FRAMES;
                ((MainActivity) o()).handleAction("GALLERY");
                break;
            case R.id.tvMemes:
                selectedCategory = Category.MEMES;
                ((MainActivity) o()).handleAction("GALLERY");
                break;
        }
    }

    /**
     * STICKER and MEMES both open PasteFrag and differ only in the two flags: (true, false) versus
     * (false, true).
     */
    public void openCategoryFrag(String filePath) {
        switch (selectedCategory) {
            case FILTER:
                ((BaseActivity) o()).replaceFragment(FilterFrag.class.getName(), j(), FilterFrag.newInstance(filePath));
                break;
            case STICKER:
                ((BaseActivity) o()).replaceFragment(PasteFrag.class.getName(), j(), PasteFrag.createArgsWithFlags(filePath, true, false));
                break;
            case FRAMES:
                ((BaseActivity) o()).replaceFragment(BorderFrag.class.getName(), j(), BorderFrag.newArguments(filePath));
                break;
            case MEMES:
                ((BaseActivity) o()).replaceFragment(PasteFrag.class.getName(), j(), PasteFrag.createArgsWithFlags(filePath, false, true));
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
