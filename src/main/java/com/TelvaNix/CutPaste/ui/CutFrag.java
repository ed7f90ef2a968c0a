/*
 * Shows a cut image and makes sure it exists as a file. An existing file is shown as is and is
 * itself the result. A new cut redraws the image at the CutView's size and masks it with the
 * feathered path in CutView.points, keeping the inside (crop true) or the outside, then saves it
 * once into the "Cut" folder and queues a media scan. The frame is then fitted to the image using
 * the same measure-once layout step as CropFrag. The host activity calls openPaste, share and
 * saveAndExit, which all do nothing until a result path exists.
 */
package com.TelvaNix.CutPaste.ui;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.views.CutView;

import java.io.File;

public class CutFrag extends Fragment {

    @BindView(R.id.flMain)
    FrameLayout flMain;
    @BindView(R.id.ivMain)
    ImageView ivMain;
    @BindView(R.id.ivBg)
    ImageView ivBg;

    private String path;
    private String resultPath;
    private boolean isNewImage;
    /**
     * True keeps the image inside the drawn path and false keeps the outside; it is read from the
     * "crop" key that createArgs fills from withinEdging.
     */
    private boolean crop;
    /**
     * Size of the CutView the path was drawn on, used as the new bitmap's size so the path's
     * points line up; 0 for existing files.
     */
    private int imageWidth;
    private int imageHeight;
    private ImageFileManager imageStore;
    private AdManager shareHelper;
    private Point viewSize;
    /**
     * Kept on the fragment, so a recreated view reuses them instead of rebuilding the mask.
     */
    private Bitmap bitmap, resultBitmap;

    public CutFrag() {
        // Required empty public constructor
    }

    /**
     * The keys written here must match those read in onCreate; w and h only matter when isNewImage
     * is true.
     */
    public static Bundle createArgs(String oldPath, boolean isNewImage, boolean withinEdging, int w, int h) {
        Bundle args = new Bundle();
        args.putString("path", oldPath);
        args.putBoolean("isNewImage", isNewImage);
        args.putBoolean("crop", withinEdging);
        args.putInt("width", w);
        args.putInt("height", h);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        path = args.getString("path");
        isNewImage = args.getBoolean("isNewImage");
        crop = args.getBoolean("crop");
        imageWidth = args.getInt("width");
        imageHeight = args.getInt("height");
        imageStore = ImageFileManager.getInstance();
        shareHelper = AdManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().show();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.cutPhoto);
        ((BaseActivity) getActivity()).setShareVisible(true);
        ((BaseActivity) getActivity()).setDeleteVisible(true);

        // Init views
        View view = inflater.inflate(R.layout.frag_cut, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).setShareVisible(false);
        ((BaseActivity) getActivity()).setDeleteVisible(false);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load the bitmap for the first time
        if (bitmap == null) {
            if (!isNewImage) {
                bitmap = imageStore.decodeBitmap(path, 2000, 2000);
            } else {
                // Create a new bitmap with the same config
                Bitmap bitmapTemp = imageStore.decodeBitmap(path, 2000, 2000);
                // Starts empty at the CutView's size; the mask and then the masked image are drawn
                // into it.
                bitmap = Bitmap.createBitmap(imageWidth, imageHeight, bitmapTemp.getConfig());

                // Create a canvas to draw on the image
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();

                // Setup paint with antialias and maskfilter
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setColor(Color.WHITE);
                // White paint through a 30-pixel normal blur gives an alpha mask with soft edges,
                // so the cut fades out instead of ending in a hard line.
                paint.setMaskFilter(new BlurMaskFilter(30.0F, BlurMaskFilter.Blur.NORMAL));

                // Draw alpha mask using cropped drawing
                Path path = new Path();
                // Joins the CutView points into one path, which the default fill style fills as if
                // closed. With no points the path is empty, so SRC_IN keeps nothing and SRC_OUT
                // keeps everything.
                for (int i = 0; i < CutView.points.size(); i ++) {
                    if (i == 0) path.moveTo(CutView.points.get(i).x, CutView.points.get(i).y);
                    else path.lineTo(CutView.points.get(i).x, CutView.points.get(i).y);
                }
                canvas.drawPath(path, paint);
                paint.setMaskFilter(null);

                // Set the paint xfermode and draw the new bitmap with alpha mask
                if (crop) {
                    // SRC_IN draws the image only where the mask has alpha, which keeps the inside
                    // of the path; SRC_OUT draws only where the mask has none.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                } else {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                }
                Rect from = new Rect(0, 0, bitmapTemp.getWidth(), bitmapTemp.getHeight());
                Rect to = new Rect(0, 0, imageWidth, imageHeight);
                // Scales the whole decoded image into the CutView-sized rectangle, which matches
                // the coordinates the points were recorded in.
                canvas.drawBitmap(bitmapTemp, from, to, paint);
                // Create the background bitmap
                resultBitmap = Bitmap.createBitmap(imageWidth, imageHeight, bitmapTemp.getConfig());
                // The same canvas and paint are reused on a second empty bitmap of the same size.
                canvas.setBitmap(resultBitmap);
                // Set paint for removed portion
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                canvas.drawBitmap(bitmapTemp, from, to, paint);
                // Recycle the temp bitmap
                bitmapTemp.recycle();
            }
        }

        // Set the bitmap to the view
        ivMain.setImageBitmap(bitmap);

        // Save the result
        if (!isNewImage) {
            // An existing file is already saved, so it becomes the result and is not written
            // again.
            resultPath = path;
        } else if (resultPath == null) {
            // Saved once: a recreated view keeps the file it has. A null result from saveBitmap
            // skips the media scan and turns openPaste, share and saveAndExit into no-ops.
            File f = imageStore.createFile(imageStore.FILE_EXTENSION, getActivity(), "Cut");
            resultPath = imageStore.saveBitmap(bitmap, f.getPath());
            if (resultPath != null) {
                imageStore.scanFile(getActivity(), resultPath);
            }
        }

        // View size recalc
        if (viewSize == null) {
            waitForLayout(flMain);
        } else {
            resizeView(flMain);
        }
    }

    /**
     * The binding class attaches this only to ivPaste; the cast requires the host to be
     * MainActivity.
     */
    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPaste:
                ((MainActivity) getActivity()).handleAction("GALLERY");
                break;
        }

    }

    /**
     * Opens PasteFrag with bottomPath and the saved result.
     */
    public void openPaste(String bottomPath) {
        if (resultPath != null)
            ((BaseActivity) getActivity()).replaceFragment(PasteFrag.class.getName(), getTag(),
                    PasteFrag.createArgs(bottomPath, resultPath));
    }

    public void share() {
        if (resultPath != null)
            shareHelper.share(getActivity(), resultPath, null);
    }

    /**
     * Deletes the result file, removes its media-store entry, then goes back as if Back were
     * pressed.
     */
    public void saveAndExit() {
        if (resultPath != null) {
            imageStore.deleteFile(resultPath);
            imageStore.removeFromMediaStore(getActivity().getContentResolver(), new File(resultPath));
            getActivity().onBackPressed();
        }
    }

    /**
     * Same one-shot layout wait as CropFrag; the listener removes itself before resizing, because
     * new layout params cause another layout pass.
     */
    private void waitForLayout(final View view) {
        if (view == null) return;
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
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
     * Fits sourceSize's aspect ratio inside maxSize. Example: 1200x900 in 1080x1500 has aspect
     * 1.333 and height 810, which is within 1500, giving 1080x810.
     */
    public Point computeFitSize(Point sourceSize, Point maxSize) {
        float aspect = (float) sourceSize.x / (float) sourceSize.y;
        float newWidth = maxSize.x, newHeight = maxSize.x / aspect;
        if (newHeight > maxSize.y) {
            newHeight = maxSize.y; newWidth = newHeight * aspect;
        }
        return new Point((int) newWidth, (int) newHeight);
    }

    private void resizeView(View view) {
        // A new image's size comes from the arguments, which equal the size its bitmap was created
        // with.
        Point newSize = computeFitSize(isNewImage ? new Point(imageWidth, imageHeight) :
                new Point(bitmap.getWidth(), bitmap.getHeight()), viewSize);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = newSize.x;
        params.height = newSize.y;
        view.setLayoutParams(params);

    }
}
