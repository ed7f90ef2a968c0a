/*
 * Lists the saved cut images in a two-column grid. The "Cut" folder is read on a background
 * thread, the result is passed back to the UI thread, and the adapter is built only if the listing
 * succeeded. Tapping a tile opens CutFrag on that file as an existing image, so it is shown as is
 * and not masked again.
 */
package com.TelvaNix.CutPaste.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.adapter.CutImageAdapter;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.ImageFileManager;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Collections;

public class CutPhotosListFrag extends Fragment {

    @BindView(R.id.rvPaste)
    RecyclerView rvPaste;
    @BindView(R.id.progressBar)
    View progressBar;

    /**
     * Written by the loading thread and read on the UI thread in onLoaded, after runOnUiThread
     * hands it over.
     */
    private File[] photoFiles;
    private CutImageAdapter adapter;
    private ImageFileManager imageStore;

    // Thread task for image loading
    private Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            File dir = imageStore.getDir(getActivity(), "Cut");
            // Keeps non-empty regular files that carry the image extension; listFiles returns null
            // if the folder cannot be read.
            photoFiles = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isFile() && pathname.length() > 0
                            && pathname.toString().endsWith(imageStore.FILE_EXTENSION);
                }
            });
            // Arrays.asList writes through to the array, so this reverses photoFiles itself. A
            // null listing is left as it is.
            if (photoFiles != null) Collections.reverse(Arrays.asList(photoFiles));
            // The fragment may have been detached while the thread ran; in that case the result is
            // dropped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(onLoaded);
            }
        }
    };

    private Runnable onLoaded = new Runnable() {
        @Override
        public void run() {
            progressBar.setVisibility(View.GONE);
            showPhotos();
        }
    };

    public CutPhotosListFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageStore = ImageFileManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().show();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.choosePhotoToRefine);

        // Init views
        View view = inflater.inflate(R.layout.frag_cut_photos_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvPaste.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        OverScrollDecoratorHelper.setUpOverScroll(rvPaste, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // The thread starts before the bar is shown, but onLoaded is posted to the UI thread and
        // cannot run until this method returns, so it hides the bar only after it is shown.
        new Thread(loadTask).start();
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showPhotos() {
        if (photoFiles != null) {
            // Each tile is half the screen width, which matches the grid's two columns.
            int size = AdManager.getInstance().getDisplayMetrics(getActivity()).widthPixels / 2;
            adapter = new CutImageAdapter(getActivity(), photoFiles, size, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relies on the adapter setting each tile's tag to its File. The width and
                    // height of 0 are unused because isNewImage is false.
                    File f = (File) v.getTag();
                    ((BaseActivity) getActivity()).replaceFragment(CutFrag.class.getName(),
                            CropFrag.class.getName(),
                            CutFrag.createArgs(f.getPath(), false, false, 0, 0));
                }
            });
            rvPaste.setAdapter(adapter);
        }
    }

}
