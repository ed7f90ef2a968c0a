/*
 * Builds a collage on a fixed-ratio canvas. The canvas has a texture or plain-colour background,
 * draggable cut-out images taken from the app's "Cut" folder, and stickers or text added through
 * bottom sheets. A boom menu with five buttons opens each tool. Cut-outs are listed on a
 * background thread and handed to the UI thread for the paste list. The canvas is sized once its
 * container has been measured. saveImage captures the canvas, and handleBack closes the open
 * panels before leaving the fragment.
 */
package com.TelvaNix.CutPaste.ui;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.adapter.ColorsListAdapter;
import com.TelvaNix.CutPaste.adapter.CutImageAdapter;
import com.TelvaNix.CutPaste.adapter.TextureAdapter;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.helper.DragTouchListener;
import com.TelvaNix.CutPaste.helper.ResourceRegistry;
import com.TelvaNix.CutPaste.model.TextureItem;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.ClickDebouncer;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.util.SelectionListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;
import com.nightonke.boommenu.ButtonEnum;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CollageFrag extends Fragment {

    @BindView(R.id.flMain)
    FrameLayout flMain;
    @BindView(R.id.ivMain)
    ImageView ivMain;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.stickerView)
    StickerView stickerView;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.rvPaste)
    RecyclerView rvPaste;
    @BindView(R.id.rvTexture)
    RecyclerView rvTexture;
    @BindView(R.id.rvColor)
    RecyclerView rvColors;
    @BindView(R.id.bmb)
    BoomMenuButton bmb;
    @BindView(R.id.contTexture)
    View contTexture;

    /**
     * Resource of the first texture, applied as the default background each time the view is
     * created.
     */
    private int backgroundRes;

    /**
     * Measured size of flMain's space; null until the first layout, after which rebuilt views
     * resize at once without waiting.
     */
    private Point containerSize;

    /**
     * Parallel to labelResIds: entry i is the icon of menu button i, and both need at least as
     * many entries as the piece count set in onViewCreated.
     */
    private int[] iconResIds = new int[]{
            R.mipmap.add_photo, R.mipmap.paste, R.mipmap.sticker, R.mipmap.text, R.mipmap.texture
    };
    private int[] labelResIds = new int[]{
            R.string.addPhoto, R.string.paste, R.string.sticker, R.string.text, R.string.texture
    };
    private CutImageAdapter cutImageAdapter;
    private TextureAdapter textureAdapter;

    private AdManager displayUtil;
    private ImageFileManager fileManager;

    private ClickDebouncer panelToggler;

    /**
     * Written by loadFilesTask on a worker thread and read on the UI thread only after
     * runOnUiThread hands control back.
     */
    private File[] cutFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fileManager = ImageFileManager.getInstance();
        displayUtil = AdManager.getInstance();
        panelToggler = ClickDebouncer.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((BaseActivity) getActivity()).getSupportActionBar().show();

        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.collageCreation);

        ((BaseActivity) getActivity()).setSaveVisible(true);

        View rootView = inflater.inflate(R.layout.frag_collage, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).setSaveVisible(false);

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The background is reset to the first texture on every view creation, so a colour or
        // texture picked earlier does not carry over to a rebuilt view.
        backgroundRes = ResourceRegistry.textures[0].resId;

        ivBg.setImageResource(backgroundRes);

        // On first creation the container has not been measured yet, so sizing waits for layout. A
        // view rebuilt from the back stack reuses the stored size.
        if (containerSize == null) {

            waitForLayout(flMain);

        } else {

            sizeToAspect(flMain);
        }

        rvPaste.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        OverScrollDecoratorHelper.setUpOverScroll(rvPaste, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        rvTexture.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        OverScrollDecoratorHelper.setUpOverScroll(rvTexture, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        rvColors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        OverScrollDecoratorHelper.setUpOverScroll(rvColors, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        // A new colour adapter is made for each view, unlike the texture adapter, which is kept
        // across views.
        ColorsListAdapter colorsAdapter = new ColorsListAdapter(getActivity(), new SelectionListener() {
            @Override
            public void onSelected(Object selected) {

                int selectedColor = (int) selected;

                // Clearing the image resource lets the background colour show through the
                // ImageView.
                ivBg.setImageResource(0);

                ivBg.setBackgroundColor(selectedColor);
            }
        });

        rvColors.setAdapter(colorsAdapter);

        if (textureAdapter == null) {

            // Texture thumbnails are 50 dp, converted to pixels for the current screen density.
            int thumbSize = AdManager.getInstance().dpToPx(getActivity(), 50.0f);

            textureAdapter = new TextureAdapter(getActivity(), ResourceRegistry.textures, thumbSize, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TextureItem textureItem = (TextureItem) v.getTag();

                    ivBg.setImageResource(textureItem.resId);

                    // A colour value of 0 is fully transparent, so the texture is no longer tinted
                    // by a colour chosen earlier.
                    ivBg.setBackgroundColor(0);
                }
            });
        }

        rvTexture.setAdapter(textureAdapter);

        // Listing files can be slow, so it runs off the main thread; the spinner stays visible
        // until updateUiTask hides it.
        new Thread(loadFilesTask).start();

        progressBar.setVisibility(View.VISIBLE);

        // Both panels start hidden once laid out.
        rvPaste.post(new Runnable() {
            @Override
            public void run() {

                panelToggler.hide(rvPaste, null);

                panelToggler.hide(contTexture, null);
            }
        });

        bmb.setButtonEnum(ButtonEnum.TextOutsideCircle);

        bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_5_1);

        bmb.setButtonPlaceEnum(com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum.SC_5_1);

        // One button is added per piece of the DOT_5_1 layout; each position i maps to
        // iconResIds[i], labelResIds[i] and a case in the switch below.
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            addMenuButton(i);
        }
    }

    private void addMenuButton(int index) {

        bmb.addBuilder(new TextOutsideCircleButton.Builder()
                .normalImageRes(iconResIds[index])
                .normalTextRes(labelResIds[index])
                .listener(new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {

                        // This index is the one the menu passes to the click, not the loop's
                        // parameter of the same name.
                        switch (index) {

                            case 0:
                                ((MainActivity) getActivity()).handleAction("ACTION_COLLAGE");
                                break;
                            case 1:
                                panelToggler.show(rvPaste, null);
                                break;
                            case 2:
                                showStickerSheet();
                                break;
                            case 3:
                                showTextSheet();
                                break;
                            case 4:
                                panelToggler.show(contTexture, null);
                                break;
                        }
                    }
                }));
    }

    private void loadImageInto(final String imagePath, final ImageView imageView) {

        // Each pasted image gets its own decoded bitmap, held by this method's closure until the
        // image is removed.
        final Bitmap bitmap = fileManager.decodeBitmap(imagePath, 2000, 2000);

        imageView.setImageBitmap(bitmap);

        DragTouchListener touchListener = new DragTouchListener();

        touchListener.setOnRemoveListener(new DragTouchListener.OnRemoveListener() {
            @Override
            public void onRemove(DragTouchListener listener) {

                // The bitmap is freed before its view leaves flMain; removal happens only through
                // the drag listener's remove callback.
                bitmap.recycle();

                flMain.removeView(imageView);
            }
        });

        imageView.setOnTouchListener(touchListener);
    }

    private void refreshCutImages() {
        // listFiles returns null when the folder cannot be read, and in that case the paste list
        // keeps no adapter.
        if (cutFiles != null) {

            // Cut-out thumbnails are 100 dp, twice the size of the texture thumbnails.
            int thumbSize = AdManager.getInstance().dpToPx(getActivity(), 100.0f);

            cutImageAdapter = new CutImageAdapter(getActivity(), cutFiles, thumbSize, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The adapter tags each item view with its File, which is read back here to
                    // paste that cut-out.
                    File pastInfo = (File) v.getTag();

                    addImageFromPath(pastInfo.getPath());
                }

            });

            rvPaste.setAdapter(cutImageAdapter);
        }
    }

    // Loads the saved cut-outs off the main thread, newest first.
    private Runnable loadFilesTask = new Runnable() {
        @Override
        public void run() {

            File cutDir = fileManager.getDir(getActivity(), "Cut");

            cutFiles = cutDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File path) {

                    // Only regular, non-empty .png files are listed; folders and zero-byte files
                    // are skipped.
                    return path.isFile() &&
                            path.length() > 0 &&
                            path.toString().endsWith(".png");
                }
            });

            if (cutFiles != null) {
                // Arrays.asList is backed by the array, so reversing the list reorders cutFiles
                // itself.
                List<File> fileList = Arrays.asList(cutFiles);

                Collections.reverse(fileList);
            }

            // The fragment may have been detached while the folder was being listed; then the UI
            // update is skipped.
            if (getActivity() != null)
                getActivity().runOnUiThread(updateUiTask);
        }
    };

    private Runnable updateUiTask = new Runnable() {
        @Override
        public void run() {

            // Runs on the UI thread, so it is safe to touch views and build the adapter here.
            progressBar.setVisibility(View.GONE);

            refreshCutImages();
        }
    };

    private void waitForLayout(final View view) {
        if (view == null) return;

        ViewTreeObserver vto = view.getViewTreeObserver();

        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed before resizing so the layout change from sizeToAspect does not
                    // trigger this listener again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    containerSize = new Point(view.getWidth(), view.getHeight());

                    sizeToAspect(view);
                }
            });
        }
    }

    // Scales boundsSize's aspect ratio to the largest size that fits inside desiredSize.
    public Point fitToAspect(Point boundsSize, Point desiredSize) {
        // Example: for the 540x800 canvas in a 1080x1400 container, the aspect is 0.675 and the
        // height would be 1600. That exceeds 1400, so the result is 945x1400.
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
     * Requires containerSize to be set; both callers ensure this, either after layout or because
     * an earlier layout stored it.
     */
    private void sizeToAspect(View view) {

        // The collage canvas keeps a 540:800 ratio.
        Point layoutSize = new Point(540, 800);

        Point newSize = fitToAspect(layoutSize, containerSize);

        ViewGroup.LayoutParams lp = view.getLayoutParams();

        lp.width = newSize.x;

        lp.height = newSize.y;

        view.setLayoutParams(lp);
    }

    public void addImageFromPath(String imagePath) {
        final ImageView imageView = new ImageView(getActivity());

        // The new image copies ivMain's layout params, so it starts with the same box as the main
        // image.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ivMain.getLayoutParams());

        imageView.setScaleX(0.5f);
        imageView.setScaleY(0.5f);

        // Inserting at childCount - 1 keeps whichever child is last in flMain drawn above every
        // pasted image.
        flMain.addView(imageView, flMain.getChildCount() - 1, lp);

        loadImageInto(imagePath, imageView);
    }

    private void showTextSheet() {
        // The sheet is shown with the child fragment manager, so it belongs to this fragment and
        // not to the activity.
        new TextBottomSheet().show(getChildFragmentManager(), TextBottomSheet.class.getName());
    }

    private void showStickerSheet() {
        new StickerBottomSheet().show(getChildFragmentManager(), StickerBottomSheet.class.getName());
    }

    public void addDrawableSticker(int drawableRes) {
        // ContextCompat resolves the drawable against the activity's theme on every API level.
        Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(getActivity(), drawableRes);

        com.xiaopo.flying.sticker.DrawableSticker drawableSticker = new com.xiaopo.flying.sticker.DrawableSticker(drawable);

        stickerView.d(drawableSticker);
    }

    public void addTextSticker(String text, int textColor, String fontPath, int shadowColor) {
        // TextUtils.isEmpty is true for both null and "", so no sticker is made for either.
        if (!TextUtils.isEmpty(text)) {

            TextSticker textSticker = new TextSticker(getActivity());

            textSticker.a(text);

            textSticker.a(textColor);

            textSticker.b(shadowColor);

            textSticker.b();

            // fontPath is relative to the app's assets folder; createFromAsset throws if no such
            // font exists.
            Typeface newFont = Typeface.createFromAsset(getActivity().getAssets(), fontPath);

            textSticker.a(newFont);

            textSticker.a(Layout.Alignment.ALIGN_CENTER);

            stickerView.d(textSticker);
        }
    }

    public void saveImage() {
        stickerView.a(false);

        // The captured bitmap is the whole canvas, with background, pasted images and stickers as
        // they are drawn.
        Bitmap bitmap = fileManager.captureView(flMain);

        File file = fileManager.createFile(".jpg", getActivity());

        String savePath = fileManager.saveBitmap(bitmap, file.getPath());

        // The capture is freed as soon as it has been written, whether or not the save succeeded.
        bitmap.recycle();

        stickerView.a(true);

        // Only a successful save shows the toast and opens the result screen.
        if (savePath != null) {

            fileManager.scanFile(getActivity(), savePath);

            Toast toast = Toast.makeText(getActivity(), R.string.saved, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            ((BaseActivity) getActivity()).startSubActivityWithAd(DoneFrag.class.getName(), DoneFrag.createArgs(savePath, R.string.saved));
        }
    }

    public void handleBack() {

        // The show state is stored as a Boolean tag under the R.string.action_settings key; a null
        // tag counts as hidden.
        Object pastShown = rvPaste.getTag(R.string.action_settings);

        Object textureShown = contTexture.getTag(R.string.action_settings);

        // The paste panel closes first, then the texture panel. Only when both are hidden does the
        // press go on to getFragmentManager().popBackStack().
        if (pastShown != null && (boolean) pastShown) {

            panelToggler.hide(rvPaste, null);

        } else if (textureShown != null && (boolean) textureShown) {

            panelToggler.hide(contTexture, null);

        } else {

            getFragmentManager().popBackStack();
        }
    }
}
