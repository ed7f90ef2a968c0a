/*
 * Final screen: shows the saved image, prints its path, and offers home, back and share buttons.
 * Clicks pass through a shared ClickDebouncer: onClick returns at once while it is busy; otherwise
 * the action runs in the debouncer's selection callback. The title comes from the arguments, and
 * the home control turned on in onCreateView is turned off again in onDestroyView.
 */
package com.TelvaNix.CutPaste.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.ClickDebouncer;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.util.SelectionListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class DoneFrag extends Fragment {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvPath)
    TextView tvPath;
    @BindView(R.id.bottomlayout)
    HorizontalScrollView bottomlayout;

    /**
     * String resource id for the action bar title, passed in by the screen that opens this one.
     */
    private int titleRes;
    private String imagePath;
    private AdManager shareHelper;
    private ClickDebouncer clickDebouncer;

    public DoneFrag() {
        // Required empty public constructor
    }

    /**
     * The path is stored under the key "frameLayout", and onCreate() reads the same key.
     */
    public static Bundle createArgs(String path, int titleRes) {
        Bundle args = new Bundle();
        args.putString("frameLayout", path);
        args.putInt("title", titleRes);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePath = getArguments().getString("frameLayout");
        titleRes = getArguments().getInt("title");
        shareHelper = AdManager.getInstance();
        clickDebouncer = ClickDebouncer.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().show();
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(titleRes);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).setHomeVisible(true);

        // Init views
        View view = inflater.inflate(R.layout.frag_done, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).setHomeVisible(false);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Decoded with bounds of 1000 by 1000, half the figure the cut screens pass to
        // decodeBitmap.
        Bitmap b = ImageFileManager.getInstance().decodeBitmap(imagePath, 1000, 1000);
        imageView.setImageBitmap(b);

        OverScrollDecoratorHelper.setUpOverScroll(bottomlayout);

        // Set path text
        tvPath.setText(imagePath);
    }

    @OnClick
    protected void onClick(View view) {
        // A click that arrives while the debouncer is busy is dropped and never reaches
        // handleClick.
        if (clickDebouncer.isBusy)
            return;
        handleClick(view);
    }

    private void handleClick(final View view) {
        clickDebouncer.debounce(view, new SelectionListener() {
            @Override
            public void onSelected(Object selectedItem) {
                // view is final so the callback can still read which button was pressed.
                switch (view.getId()) {
                    case R.id.fabHome:
                        // With CLEAR_TOP, a MainActivity already in the task is brought back and
                        // every activity above it is closed, instead of another one being stacked.
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                        break;
                    case R.id.fabBack:
                        // Closes the whole activity, not just this fragment.
                        getActivity().finish();
                        break;
                    case R.id.shareFacebook:
                        // The network-specific share calls each receive the image path and
                        // bottomlayout; the plain share below passes null in its place.
                        shareHelper.shareFacebook(getActivity(), imagePath, bottomlayout);
                        break;
                    case R.id.shareTwitter:
                        shareHelper.shareTwitter(getActivity(), imagePath, bottomlayout);
                        break;
                    case R.id.sharewhatsapp:
                        shareHelper.shareWhatsapp(getActivity(), imagePath, bottomlayout);
                        break;
                    case R.id.shareInsta:
                        shareHelper.shareInstagram(getActivity(), imagePath, bottomlayout);
                        break;
                    case R.id.share:
                        shareHelper.share(getActivity(), imagePath, null);
                        break;
                }
            }
        });
    }

    /**
     * The same jump home as the fabHome button, but without the debouncer; it is public, so code
     * outside the fragment can call it.
     */
    public void goHome() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }
}
