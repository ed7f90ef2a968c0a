/*
 * Builds an editing screen: a background picture sits under draggable cut-out images, stickers and
 * text, and the whole frame can be saved as a JPEG. onCreate reads the arguments. onViewCreated
 * then decodes the background, hides tool buttons for sticker or text mode, and sizes flMain to
 * the picture's aspect ratio once layout has given a container size. It also starts a worker
 * thread that lists PNG files from the "Cut" directory and passes them back on the UI thread to
 * fill the horizontal rvPaste strip. Taps on that strip go through addImageFromPath.
 * StickerBottomSheet calls back into addSticker, and saveImage captures flMain.
 */
package com.TelvaNix.CutPaste.ui;

import android.annotation.SuppressLint;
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
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.adapter.CutImageAdapter;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.helper.DragTouchListener;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.ClickDebouncer;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Collections;

public class PasteFrag extends Fragment {

    @BindView(R.id.flMain) FrameLayout flMain;
    @BindView(R.id.ivMain) ImageView ivMain;
    @BindView(R.id.ivBg) ImageView ivBg;
    @BindView(R.id.ivPaste) View ivPaste;
    @BindView(R.id.ivAddPhoto) View ivAddPhoto;
    @BindView(R.id.ivSticker) View ivSticker;
    @BindView(R.id.ivText) View ivText;
    @BindView(R.id.rvPaste) RecyclerView rvPaste;
    @BindView(R.id.stickerView) StickerView stickerView;
    @BindView(R.id.progressBar) View progressBar;
    /**
     * Background picture path and optional first cut-out path, both taken from the arguments
     * bundle in onCreate.
     */
    private String picPath, cutPicPath;

    /**
     * Stay false unless the arguments carry the flags from createArgsWithFlags.
     */
    private boolean stickerMode, textMode;

    private ImageFileManager imageStore;
    private AdManager screenUtil;
    private ClickDebouncer pasteHelper;
    /**
     * Written by loadFilesTask on a worker thread and read on the UI thread in setupCutAdapter. It
     * is null until the listing finishes, and also when listFiles fails.
     */
    private File[] cutFiles;
    private CutImageAdapter cutAdapter;
    /**
     * The decoded background. applySize reads its width and height, so it must be set before
     * applySize runs.
     */
    private Bitmap bgBitmap;
    /**
     * Size of flMain at its first layout. It stays null until the waitForLayout listener fires.
     * After that, a later onViewCreated on the same instance calls applySize directly instead of
     * waiting again.
     */
    private Point containerSize;

    /**
     * Pairs with onCreate(): keys "path" and "cutPicPath" must match the reads there. A null cutPicPath
     * adds no draggable image on start.
     */
    public static Bundle createArgs(String picPath, String cutPicPath) {
        Bundle args = new Bundle();
        args.putString("path", picPath);
        args.putString("cutPicPath", cutPicPath);
        return args;
    }

    /**
     * cutPicPath is always null here. If both flags are true, stickerMode wins, because onViewCreated() tests
     * it first.
     */
    public static Bundle createArgsWithFlags(String picPath, boolean isSticker, boolean isText){
        Bundle args = createArgs(picPath, null);
        args.putBoolean("isSticker", isSticker);
        args.putBoolean("isText", isText);
        return args;
    }

    /**
     * getArguments() must be non-null here, so the fragment has to be given a bundle from
     * createArgs or createArgsWithFlags.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picPath = getArguments().getString("path");
        cutPicPath = getArguments().getString("cutPicPath");
        // The containsKey checks keep both flags at false when the bundle came from createArgs.
        if(getArguments().containsKey("isSticker")) stickerMode = getArguments().getBoolean("isSticker");
        if(getArguments().containsKey("isText")) textMode = getArguments().getBoolean("isText");

        imageStore = ImageFileManager.getInstance();
        screenUtil = AdManager.getInstance();
        pasteHelper = ClickDebouncer.getInstance();
    }

    /**
     * Turns the save action on. onDestroyView() turns it off again.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity)getActivity()).getSupportActionBar().show();
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.paste);
        ((BaseActivity)getActivity()).setSaveVisible(true);

        View view = inflater.inflate(R.layout.frag_paste, container, false);
        // Fills the @BindView fields and wires the tool-button clicks through
        // PasteFrag_ViewBinding. Everything in onViewCreated relies on this having run.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroyView() {
        ((BaseActivity)getActivity()).setSaveVisible(false);
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bgBitmap = imageStore.decodeBitmap(picPath, 2000, 2000);
        ivBg.setImageBitmap(bgBitmap);

        if(stickerMode){
            ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.sticker);
            ivPaste.setVisibility(View.GONE);
            ivAddPhoto.setVisibility(View.GONE);
            ivText.setVisibility(View.GONE);
        }else if(textMode){
            ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.memeCreator);
            ivPaste.setVisibility(View.GONE);
            ivAddPhoto.setVisibility(View.GONE);
            ivSticker.setVisibility(View.GONE);
        }

        // Only when a cutPicPath was given: the picture goes into the layout's own ivMain, which
        // then becomes draggable.
        if(cutPicPath != null) addTouchableImage(cutPicPath, ivMain);

        // On the first view the size is unknown, so resizing waits for a layout pass. Otherwise
        // the stored size is reused at once.
        if(containerSize == null) waitForLayout(flMain);
        else applySize(flMain);

        //setup recycler
        rvPaste.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        OverScrollDecoratorHelper.setUpOverScroll(rvPaste, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        // The listing runs off the UI thread. The progress bar shown next is hidden again by
        // onFilesLoaded.
        new Thread(loadFilesTask).start();
        progressBar.setVisibility(View.VISIBLE);
        // Posted so the call runs after rvPaste is attached. The ivPaste click calls
        // pasteHelper.show on the same view, and handleBack calls hide.
        rvPaste.post(new Runnable() {
            @Override public void run() {
                pasteHelper.hide(rvPaste, null);
            }
        });
    }

    /**
     * Decodes the file into iv and attaches a DragTouchListener. When that listener reports a
     * removal, the bitmap decoded here is recycled and iv is taken out of flMain. Each call owns
     * its own bitmap, so removing one image frees only that image's pixels.
     */
    private void addTouchableImage(String picPath, ImageView iv){
        final Bitmap bitmap = imageStore.decodeBitmap(picPath, 2000, 2000);
        iv.setImageBitmap(bitmap);

        final DragTouchListener listener = new DragTouchListener();
        listener.setOnRemoveListener(new DragTouchListener.OnRemoveListener() {
            @Override public void onRemove(DragTouchListener v) {
                bitmap.recycle();
                flMain.removeView(iv);
            }
        });
        iv.setOnTouchListener(listener);
    }

    /**
     * Leaves rvPaste without an adapter when cutFiles is null. Thumbnails are 100 dp tall,
     * converted to pixels by dpToPx. The click handler casts each clicked view's tag to File and
     * adds that file as a new image.
     */
    private void setupCutAdapter(){
        if(cutFiles != null) {
            int thumbHeight = AdManager.getInstance().dpToPx(getActivity(), 100f);
            cutAdapter = new CutImageAdapter(getActivity(), cutFiles, thumbHeight, new View.OnClickListener() {
                @Override public void onClick(View view) {
                    File file = (File) view.getTag();
                    addImageFromPath(file.getPath());
                }
            });

            rvPaste.setAdapter(cutAdapter);
        }
    }

    /**
     * Keeps only non-empty regular files whose path ends in .png. listFiles returns null when the
     * directory can't be listed. Reversing the Arrays.asList view reverses cutFiles itself,
     * because that list is backed by the array: [a, b, c] becomes [c, b, a].
     */
    private Runnable loadFilesTask = new Runnable() {
        @Override public void run() {
            File dir = imageStore.getDir(getActivity(), "Cut");
            cutFiles = dir.listFiles(new FileFilter() {
                @Override public boolean accept(File pathname) {
                    return pathname.isFile()
                            && pathname.length() > 0
                            && pathname.toString().endsWith(".png");
                }
            });
            if(cutFiles != null) Collections.reverse(Arrays.asList(cutFiles));
            // Skipped when getActivity() is null, so the adapter is never set up in that case.
            if(getActivity() != null) getActivity().runOnUiThread(onFilesLoaded);
        }
    };

    /**
     * Runs on the UI thread via runOnUiThread. It hides the progress bar and then builds the
     * adapter from cutFiles.
     */
    private Runnable onFilesLoaded = new Runnable() {
        @Override public void run() {
            progressBar.setVisibility(View.GONE);
            setupCutAdapter();
        }
    };

    /**
     * Registers a one-shot global layout listener and returns early for a null view or a dead
     * observer. On the first layout it unregisters itself, using the older method name below API
     * 16, stores v's width and height in containerSize, and resizes v.
     */
    private void waitForLayout(final View v){
        if(v == null) return;
        ViewTreeObserver vto = v.getViewTreeObserver();
        if(vto.isAlive()) vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else v.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                containerSize = new Point(v.getWidth(), v.getHeight());
                applySize(v);
            }
        });
    }

    // scales src to fit inside boundary, keeping its aspect ratio
    public Point fitSize(Point src, Point boundary){
        // src.y must be non-zero. Example: src 4000x3000 in boundary 1080x1500 gives ratio 1.333,
        // newH 810 and newW 1080, which fits. Src 1000x2000 gives ratio 0.5 and newH 2160, which
        // exceeds 1500, so the result becomes 750x1500. Casting to int truncates any fraction.
        float ratio = (float) src.x / src.y;

        float newH = (float) boundary.x / ratio;
        float newW = boundary.x;
        if(newH > boundary.y){
            newH = boundary.y;
            newW = newH * ratio;
        }
        return new Point((int)newW, (int)newH);
    }

    /**
     * Needs both bgBitmap and containerSize set. It writes the fitted size into v's existing
     * layout params, so flMain takes the picture's aspect ratio within the space it first had.
     */
    private void applySize(View v){
        Point dstSize = new Point(bgBitmap.getWidth(), bgBitmap.getHeight());
        Point sizeOk = fitSize(dstSize, containerSize);

        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = sizeOk.x;
        params.height = sizeOk.y;
        v.setLayoutParams(params);
    }

    @OnClick void onClick(View v){
        switch (v.getId()){
            case R.id.ivPaste:
                pasteHelper.show(rvPaste, null);
                break;
            case R.id.ivAddPhoto:
                ((MainActivity)getActivity()).handleAction("GALLERY");
                break;
            case R.id.ivText:
                showTextSheet();
                break;
            case R.id.ivSticker:
                showStickerSheet();
                break;
        }
    }

    public void addImageFromPath(String imagePath){
        ImageView iv = new ImageView(getActivity());
        // Copies ivMain's layout params, so each added image starts with the same size and
        // placement as ivMain.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ivMain.getLayoutParams());

        //shrink by 50% on add
        iv.setScaleX(0.5f);
        iv.setScaleY(0.5f);

        // Inserting at childCount-1 places the new image just below the current last child of
        // flMain, which therefore stays on top.
        flMain.addView(iv, flMain.getChildCount()-1, params);
        addTouchableImage(imagePath, iv);
    }

    private void showTextSheet(){
        TextBottomSheet sheet = new TextBottomSheet();
        sheet.show(getChildFragmentManager(), TextBottomSheet.class.getName());
    }

    private void showStickerSheet(){
        StickerBottomSheet sheet = new StickerBottomSheet();
        sheet.show(getChildFragmentManager(), StickerBottomSheet.class.getName());
    }

    public void addSticker(int drawableResId){
        Drawable bitmapDrawable = android.support.v4.content.ContextCompat.getDrawable(getActivity(), drawableResId);
        DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable);

        stickerView.d(drawableSticker);
    }

    public void addTextSticker(String sText, int sColor, String sFontPath, int sShadowColor){
        // Null or empty text adds nothing.
        if(TextUtils.isEmpty(sText)) return ;

        TextSticker textSticker = new TextSticker(getActivity());
        textSticker.a(sText);
        textSticker.a(sColor);
        textSticker.b(sShadowColor);
        textSticker.b();
        // sFontPath is a path inside the app's assets. Typeface.createFromAsset throws if the font
        // can't be loaded there.
        textSticker.a(Typeface.createFromAsset(getActivity().getAssets(), sFontPath));
        textSticker.a(Layout.Alignment.ALIGN_CENTER);

        stickerView.d(textSticker);
    }

    /**
     * Captures flMain into a bitmap, writes it to a new .jpg file and recycles the bitmap, with
     * the capture bracketed by stickerView.a(false) and stickerView.a(true). If saveBitmap returns
     * null, nothing more happens. Otherwise the file is passed to scanFile, a centred toast
     * appears, and DoneFrag opens with the saved path.
     */
    public void saveImage(){
        stickerView.a(false);
        final Bitmap bitmap = imageStore.captureView(flMain);
        File file = imageStore.createFile(".jpg", getActivity());
        final String savedFile = imageStore.saveBitmap(bitmap, file.getPath());
        bitmap.recycle();
        stickerView.a(true);
        if(savedFile != null) {
            imageStore.scanFile(getActivity(), savedFile);
            final Toast toast = Toast.makeText(getActivity(), R.string.saved, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0,0);
            toast.show();
            ((BaseActivity)getActivity()).startSubActivityWithAd(DoneFrag.class.getName(), DoneFrag.createArgs(savedFile, R.string.saved));
        }
    }

    /**
     * A true Boolean stored under this tag makes back hide the list. Otherwise getFragmentManager().popBackStack() runs.
     */
    public void handleBack(){
        Object tag = rvPaste.getTag(R.string.action_settings);
        if(tag != null && (boolean)tag){
            pasteHelper.hide(rvPaste, null);
        }
        else getFragmentManager().popBackStack();
    }
}
