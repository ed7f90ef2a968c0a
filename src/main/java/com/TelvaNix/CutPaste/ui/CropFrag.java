/*
 * Loads the image named in the arguments and waits for the root frame's first layout. It then
 * shrinks that frame to the image's aspect ratio and lays a CutView over it, on which the user
 * draws a cut path. The measured size is kept in viewSize, so a view recreated from the same
 * fragment instance reuses it rather than waiting again. Buttons of the dialog that CutView raises
 * come back through dialogListener, which either opens CutFrag or clears the path.
 */
package com.TelvaNix.CutPaste.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.views.CutView;

public class CropFrag extends Fragment {

    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.contHelp)
    View contHelp;

    private String path;
    private ImageFileManager imageStore;
    private Bitmap bitmap;
    private CutView cutView;
    /**
     * Size of root after its first layout, null until then; it lives on the fragment, so it
     * survives view recreation.
     */
    private Point viewSize;

    public CropFrag() {
        // Required empty public constructor
    }

    /**
     * The key "path" must match the one read back in onCreate().
     */
    public static Bundle createArgs(String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required; without a bundle from createArgs this throws.
        Bundle args = getArguments();
        path = args.getString("path");
        imageStore = ImageFileManager.getInstance();
    }

    /**
     * Requires a BaseActivity host; the help control turned on here is turned off again in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().show();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.cutPhoto);
        ((BaseActivity) getActivity()).setHelpVisible(true);

        // Init views
        View view = inflater.inflate(R.layout.frag_crop, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).setHelpVisible(false);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load the bitmap
        bitmap = imageStore.decodeBitmap(path, 2000, 2000);
        // The first view waits for layout to learn root's size, while later views of the same
        // instance resize at once.
        if (viewSize == null) {
            waitForLayout(root);
        } else {
            resizeView(root);
        }
    }

    /**
     * Runs resizeView once after the next layout pass. If the tree observer is no longer alive,
     * nothing is registered and no CutView is added.
     */
    private void waitForLayout(final View view) {
        if (view == null) return;
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The listener removes itself first: resizeView changes layout params,
                        // which triggers another layout pass that would otherwise call it again
                        // and add a second CutView.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        //noinspection deprecation
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    viewSize = new Point(view.getWidth(), view.getHeight());
                    resizeView(view);
                }
            });
        }
    }

    /**
     * Returns the largest size with sourceSize's aspect ratio that fits maxSize, truncated to
     * whole pixels. It tries the full width first. Example: 1000x500 in 800x800 has aspect 2.0 and
     * height 400, giving 800x400. For 500x1000 in 800x600 the height would be 1600 > 600, so the
     * result is 300x600.
     */
    public Point computeFitSize(Point sourceSize, Point maxSize) {
        float aspect = (float) sourceSize.x / (float) sourceSize.y;
        float newWidth = maxSize.x, newHeight = maxSize.x / aspect;
        if (newHeight > maxSize.y) {
            newHeight = maxSize.y; newWidth = newHeight * aspect;
        }
        return new Point((int) newWidth, (int) newHeight);
    }

    /**
     * Needs bitmap and viewSize to be set; the CutView fills root, so it takes the bitmap's fitted
     * shape.
     */
    private void resizeView(View view) {
        Point newSize = computeFitSize(new Point(bitmap.getWidth(), bitmap.getHeight()), viewSize);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = newSize.x;
        params.height = newSize.y;
        view.setLayoutParams(params);
        cutView = new CutView(getActivity(), bitmap, dialogListener);
        root.addView(cutView, ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The positive button sends crop=true and the negative one crop=false, so CutFrag keeps the
     * inside or the outside of the drawn path. The CutView's viewWidth and viewHeight become the
     * new image's size.
     */
    DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    ((BaseActivity) getActivity()).replaceFragment(CutFrag.class.getName(),
                            CropFrag.class.getName(),
                            CutFrag.createArgs(path, true, true, cutView.viewWidth, cutView.viewHeight));
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    ((BaseActivity) getActivity()).replaceFragment(CutFrag.class.getName(),
                            CropFrag.class.getName(),
                            CutFrag.createArgs(path, true, false, cutView.viewWidth, cutView.viewHeight));
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    // Dismisses the dialog and wipes the drawn path, so the user can draw again on
                    // the same CutView.
                    dialog.cancel();
                    cutView.clearPath();
                    cutView.redraw();
                    break;
            }
        }
    };

    /**
     * The binding class attaches this only to the cross view, which hides the help overlay.
     */
    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cross:
                contHelp.setVisibility(View.GONE);
                break;
        }

    }
}
