package com.TelvaNix.CutPaste.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.TelvaNix.CutPaste.R;

/**
 * Routes the four tool views to MoreFrag.onClick. That method maps each view id to a category, so
 * an id added here also needs a case there.
 */
public class MoreFrag_ViewBinding implements Unbinder {
    private MoreFrag target;
    private View filterView;
    private View stickersView;
    private View framesView;
    private View memesView;

    public MoreFrag_ViewBinding(final MoreFrag target, View view) {
        this.target = target;

        View filter = b.a(view, R.id.tvFilter, "method 'onClick'");
        filterView = filter;
        filter.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View stickers = b.a(view, R.id.tvStickers, "method 'onClick'");
        stickersView = stickers;
        stickers.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View frames = b.a(view, R.id.tvFrames, "method 'onClick'");
        framesView = frames;
        frames.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View memes = b.a(view, R.id.tvMemes, "method 'onClick'");
        memesView = memes;
        memes.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
