/*
 * Shows one picture with a chosen decorative frame drawn over it, and saves the combined result as
 * a JPEG. The picture path arrives in the fragment arguments built by newArguments. onViewCreated
 * decodes the picture and then waits for the first layout pass. It then shrinks the container to
 * the picture's aspect ratio and gives any leftover height to the bottom toolbar. The horizontal
 * frame list updates selectedIndex and swaps the overlay drawable, and saveImage captures the
 * sized container.
 */
package com.TelvaNix.CutPaste.ui;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.adapter.BordersListAdapter;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.helper.ResourceRegistry;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.util.SelectionListener;
import com.wang.avi.AVLoadingIndicatorView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;

public class BorderFrag extends Fragment {

    /**
     * Bundle key under which newArguments stores the picture path and onCreate reads it back.
     */
    private static final String KEY_SOURCE = "source";

    @BindView(R.id.flMain)
    View flMain;
    @BindView(R.id.ivMain)
    ImageView ivMain;
    @BindView(R.id.ivOverlay)
    ImageView ivOverlay;
    @BindView(R.id.progressBar)
    AVLoadingIndicatorView progressBar;
    @BindView(R.id.bottomToolbar)
    View bottomToolbar;
    @BindView(R.id.rvOverlay)
    RecyclerView rvOverlay;

    /**
     * Frame drawables, taken from ResourceRegistry.borders; both the overlay and the list adapter
     * index into this array with selectedIndex.
     */
    private int[] overlayResIds;
    private int selectedIndex;
    /**
     * Width and height of flMain as measured by the first layout pass; it is written only inside
     * the layout listener.
     */
    private Point containerSize;
    /**
     * Decoded picture for the current view; the layout listener reads its size, so it must be set
     * before that listener fires.
     */
    private Bitmap bitmap;

    private String sourcePath;
    private BordersListAdapter bordersAdapter;

    private AdManager displayUtil;
    private ImageFileManager fileManager;

    /**
     * Builds the arguments this fragment expects; onCreate reads the path back under KEY_SOURCE.
     */
    public static Bundle newArguments(String sourcePath) {
        Bundle args = new Bundle();
        args.putString(KEY_SOURCE, sourcePath);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the arguments were built by newArguments, otherwise there is no path to decode.
        sourcePath = getArguments().getString(KEY_SOURCE);
        // Reset only here and not in onViewCreated, so a view rebuilt from the back stack keeps
        // the last chosen frame.
        selectedIndex = 0;

        fileManager = ImageFileManager.getInstance();
        displayUtil = AdManager.getInstance();
        overlayResIds = ResourceRegistry.borders;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((BaseActivity) getActivity()).getSupportActionBar().show();

        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.frames);

        ((BaseActivity) getActivity()).setSaveVisible(true);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.frag_border, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).setSaveVisible(false);

        // The save action is hidden before the view goes away, so it is visible only while this
        // fragment's view exists.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Decoded before sizeViewToImage registers its listener, because that listener needs the
        // bitmap's width and height.
        bitmap = fileManager.decodeBitmap(sourcePath, 2000, 2000);

        sizeViewToImage(flMain);

        ivMain.setImageBitmap(bitmap);

        // With selectedIndex 0 on a fresh fragment, the first frame is shown at once.
        ivOverlay.setImageResource(overlayResIds[selectedIndex]);

        rvOverlay.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The adapter outlives the view, so its selection state is kept when the view is rebuilt.
        // Its listener reads the ivOverlay field, which ButterKnife rebinds to the new view each
        // time.
        if (bordersAdapter == null) {
            bordersAdapter = new BordersListAdapter(getActivity(), overlayResIds, selectedIndex, new SelectionListener() {
                @Override
                public void onSelected(Object selected) {
                    // The adapter passes the tapped position as a boxed int, which is used
                    // directly as an index into overlayResIds.
                    selectedIndex = (int) selected;

                    ivOverlay.setImageResource(overlayResIds[selectedIndex]);
                }
            });
        }

        rvOverlay.setAdapter(bordersAdapter);

        OverScrollDecoratorHelper.setUpOverScroll(rvOverlay, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        // Brings the selected frame into view, which matters when a rebuilt view restores an
        // earlier choice.
        rvOverlay.scrollToPosition(selectedIndex);
    }

    // Scales boundsSize's aspect ratio to the largest size that fits inside desiredSize.
    public Point fitToAspect(Point boundsSize, Point desiredSize) {
        // Example: for a 3000x2000 picture in a 1080x1600 container, the aspect is 1.5 and the
        // height is 1080/1.5 = 720. That fits, so the result is 1080x720; the width is cut back
        // only when the computed height would exceed desiredSize.y.
        float boundsAspect = (float) boundsSize.x / boundsSize.y;

        float newHeight = desiredSize.x / boundsAspect;
        float newWidth = desiredSize.x;

        if (newHeight > desiredSize.y) {
            newHeight = desiredSize.y;
            newWidth = newHeight * boundsAspect;
        }

        return new Point((int) newWidth, (int) newHeight);
    }

    /**
     * Sizing has to wait for a layout pass, because before that getWidth and getHeight return 0.
     */
    private void sizeViewToImage(final View view) {
        if (view == null) return;

        ViewTreeObserver vto = view.getViewTreeObserver();

        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The listener is removed first so it runs once; otherwise the setLayoutParams
                    // call below would start another layout and resize again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    else
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // Still the full container size here, because the new layout params take
                    // effect only on the next layout pass.
                    containerSize = new Point(view.getWidth(), view.getHeight());

                    Point bitmapSize = new Point(bitmap.getWidth(), bitmap.getHeight());

                    Point newSize = fitToAspect(bitmapSize, containerSize);

                    ViewGroup.LayoutParams lp = view.getLayoutParams();

                    lp.width = newSize.x;

                    lp.height = newSize.y;

                    view.setLayoutParams(lp);

                    // Hand the space left below the image to the toolbar, at most a third of the container.
                    if (view.getHeight() > newSize.y) {
                        // Example: with a 1600 px tall container, a 720 px image and a 150 px
                        // toolbar, bottomHeight is 150 + 880 = 1030. That is at least 1600/3 =
                        // 533, so the toolbar becomes 533 px tall.
                        int bottomHeight = bottomToolbar.getHeight() + view.getHeight() - newSize.y;

                        if (bottomHeight >= view.getHeight() / 3) {
                            bottomToolbar.getLayoutParams().height = view.getHeight() / 3;
                        } else {
                            bottomToolbar.getLayoutParams().height = bottomHeight;
                        }

                        // Setting the params object back on the view requests a new layout so the
                        // changed height is applied.
                        bottomToolbar.setLayoutParams(bottomToolbar.getLayoutParams());
                    }
                }
            });
        }
    }

    public void saveImage() {

        // Captures flMain as sized by sizeViewToImage, so the saved image has the picture's
        // proportions with the frame drawn on top.
        Bitmap bitmap = fileManager.captureView(flMain);

        File file = fileManager.createFile(".jpg", getActivity());

        String savePath = fileManager.saveBitmap(bitmap, file.getPath());

        // The captured copy is no longer needed once it has been written, so its pixel memory is
        // freed right away.
        bitmap.recycle();

        // A null path means the save failed; in that case no toast is shown and no result screen
        // opens.
        if (savePath != null) {

            fileManager.scanFile(getActivity(), savePath);

            Toast toast = Toast.makeText(getActivity(), R.string.saved, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            ((BaseActivity) getActivity()).startSubActivityWithAd(DoneFrag.class.getName(), DoneFrag.createArgs(savePath, R.string.saved));
        }
    }
}
