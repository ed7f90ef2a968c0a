/*
 * Shows one image through a GPU filter view, lets the user pick a preset from a horizontal list,
 * and saves the filtered result. onCreate reads the source path from the arguments built by
 * newInstance and clears the adjustable presets. onViewCreated decodes the bitmap, sizes the frame
 * to the image's aspect ratio once layout is known, and hands the bitmap to the surface when it is
 * created. Each pick in the list rewrites filterPresets[0], and updateFilterChain rebuilds one
 * space-separated config from all presets and applies it. requestSave fetches the rendered bitmap
 * into saveListener, which writes a JPEG and opens DoneFrag.
 */
package com.TelvaNix.CutPaste.ui;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.adapter.FilterAdapter;
import com.TelvaNix.CutPaste.filter.FilterItem;
import com.TelvaNix.CutPaste.filter.FilterPresets;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.util.SelectionListener;
import com.wang.avi.AVLoadingIndicatorView;

import org.wysaid.view.ImageGLSurfaceView;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class FilterFrag extends Fragment
{
	@BindView(R.id.ivMain)
	ImageGLSurfaceView ivMain;

	@BindView(R.id.progressBar)
	AVLoadingIndicatorView progressBar;

	@BindView(R.id.rvOverlay)
	RecyclerView rvFilters;

	@BindView(R.id.flMain)
	View flMain;

	@BindView(R.id.bottomToolbar)
	View bottomToolbar;

	//Fields
	private ImageFileManager imageStorage;

	private AdManager configStore;

	private String sourcePath;

	private Bitmap sourceBitmap;

	/**
	 * Measured frame size, set by the layout listener in applyAspectRatio.
	 */
	private Point viewSize;

	/**
	 * Taken from FilterPresets.activeFilters; entries are mutated in place, and index 0 is the one
	 * the list selection edits.
	 */
	private FilterItem[] filterPresets;

	private FilterItem selectedFilter;

	private FilterAdapter filterAdapter;

	/**
	 * Set to 0 in onCreate and not changed elsewhere in this class, so the list always opens at
	 * its first item.
	 */
	private int scrollPosition;

	/**
	 * Reused across calls: created on first use, then emptied rather than reallocated.
	 */
	private StringBuilder filterChain;

	/**
	 * Receives the rendered filtered bitmap after requestSave and posts its UI work with
	 * runOnUiThread.
	 */
	private ImageGLSurfaceView.QueryResultBitmapCallback saveListener = new ImageGLSurfaceView.QueryResultBitmapCallback()
	{
		@Override
		public void get(final Bitmap bitmap)
		{
			// When getActivity() is null the result is dropped before any file is written.
			if(getActivity() == null)
			{
				return;
			}

			// A null path from saveBitmap skips the scan and navigation below, so only the
			// progress bar is hidden.
			final String path = imageStorage.saveBitmap(bitmap,imageStorage.createFile(".jpg",getActivity()).getPath());

			// Recycled right after writing, since the bitmap is not used again here.
			bitmap.recycle();

			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					progressBar.setVisibility(View.GONE);

					if(path != null)
					{
						// The saved path is passed to scanFile before DoneFrag is opened with that
						// path and the saved message.
						imageStorage.scanFile(getActivity(), path);

						((BaseActivity) getActivity()).startSubActivityWithAd(DoneFrag.class.getName(), DoneFrag.createArgs(path, R.string.saved));
					}
				}
			});
		}
	};

	/**
	 * Returns only the argument bundle, not a fragment; onCreate reads the path back from the
	 * source key.
	 */
	public static Bundle newInstance(String sourcePath)
	{
		Bundle args = new Bundle();
		args.putString("source", sourcePath);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		sourcePath = getArguments().getString("source");
		scrollPosition = 0;

		imageStorage = ImageFileManager.getInstance();
		configStore = AdManager.getInstance();

		// selectedFilter aliases filterPresets[0], so edits through it change the first entry of
		// the chain.
		filterPresets = FilterPresets.activeFilters;
		selectedFilter = filterPresets[0];
		// Clears adjustable presets so a new screen starts unfiltered, even though the static
		// array may still hold configs from an earlier use.
		resetFilters();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		((BaseActivity) getActivity()).getSupportActionBar().show();
		((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.photoFilters);
		((BaseActivity) getActivity()).setSaveVisible(true);

		View v = inflater.inflate(R.layout.frag_filter,container,false);
		ButterKnife.bind(this,v);

		return v;
	}

	@Override
	public void onDestroyView()
	{
		((BaseActivity) getActivity()).setSaveVisible(false);
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view,savedInstanceState);

		// Decoded before applyAspectRatio and the surface callback, both of which read
		// sourceBitmap.
		sourceBitmap = imageStorage.decodeBitmap(sourcePath, 2000, 2000);

		applyAspectRatio(flMain);

		// The bitmap is handed over in the surface-created callback rather than immediately, so
		// the GL surface exists when it arrives.
		ivMain.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback()
		{
			@Override
			public void surfaceCreated()
			{
				ivMain.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
				ivMain.setImageBitmap(sourceBitmap);
			}
		});

		rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		// The adapter outlives view recreation, so coming back to this fragment reuses the same
		// adapter and listener.
		if(filterAdapter == null)
		{
			filterAdapter = new FilterAdapter(getActivity(), progressBar, FilterPresets.presetFilters, new SelectionListener()
			{
				@Override
				public void onSelected(Object item)
				{
					// Copies the tapped preset's config and id into the first active slot rather
					// than replacing the array element, then rebuilds the chain.
					FilterItem f = (FilterItem) item;
					selectedFilter.setConfig(f.getConfig());
					selectedFilter.presetId = f.presetId;
					selectedFilter.update();

					updateFilterChain();
				}
			});
			filterAdapter.showLabels = true;
		}
		rvFilters.setAdapter(filterAdapter);
		OverScrollDecoratorHelper.setUpOverScroll(rvFilters, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
		rvFilters.scrollToPosition(scrollPosition);
	}

	/**
	 * Joins every non-empty preset config with single spaces, then drops the trailing space:
	 * configs "a", "", "b" give "a b". When all are empty the builder stays empty and an empty
	 * config is applied.
	 */
	private void updateFilterChain()
	{
		if(filterChain == null)
		{
			filterChain = new StringBuilder();
		}
		else
		{
			filterChain.delete(0, filterChain.length());
		}

		for(FilterItem f : filterPresets)
		{
			String s = f.getConfig();

			if(!TextUtils.isEmpty(s))
			{
				filterChain.append(s);
				filterChain.append(" ");
			}
		}

		if(filterChain.length() > 0)
		{
			filterChain.deleteCharAt(filterChain.length() - 1);
		}

		ivMain.setFilterWithConfig(String.valueOf(filterChain));

		// Intensity is set only for the first preset, and only when it is adjustable, has a
		// config, and its intensity differs from the default.
		FilterItem f = filterPresets[0];
		if(f.adjustable && !TextUtils.isEmpty(f.getConfig()))
		{
			if(f.intensity != f.defaultIntensity)
			{
				ivMain.setFilterIntensity(f.intensity);
			}
		}
	}

	/**
	 * Empties the config of each adjustable preset and calls update() on all presets, adjustable
	 * or not.
	 */
	private void resetFilters()
	{
		for(FilterItem f: filterPresets)
		{
			if(f.adjustable)
			{
				f.setConfig("");
			}

			f.update();
		}
	}

	/**
	 * Scales src to fill bounds' width, shrinking to bounds' height if that overflows; w holds the
	 * height and h the width, hence the Point built as (h, w). Example: src 500x1000 (ratio 0.5)
	 * in 800x600 gives height 1600, which is over 600, so height becomes 600 and width 300,
	 * returning (300, 600).
	 */
	public Point fitToBounds(Point src, Point bounds)
	{
		float ratio = (float) src.x/src.y;
		float w = bounds.x / ratio;
		float h = bounds.x;

		if(w > bounds.y)
		{
			w = bounds.y;
			h = w * ratio;
		}

		return new Point((int) h, (int) w);
	}

	/**
	 * Waits for the first global layout, when the frame's size is known, then resizes the frame to
	 * the image's fitted size and grows the bottom toolbar into the freed height.
	 */
	private void applyAspectRatio(final View view)
	{
		if(view == null)
		{
			return;
		}

		ViewTreeObserver vto = view.getViewTreeObserver();

		if(vto.isAlive())
		{
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{
						// Removed at once so the listener runs only for the first layout pass; the
						// resize below would otherwise trigger it again.
						view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
					else
					{
						view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}

					viewSize = new Point(view.getWidth(),view.getHeight());
					Point imageSize = new Point(sourceBitmap.getWidth(),sourceBitmap.getHeight());

					imageSize = fitToBounds(imageSize,viewSize);

					ViewGroup.LayoutParams params = view.getLayoutParams();
					params.width = imageSize.x;
					params.height = imageSize.y;

					view.setLayoutParams(params);

					// getHeight() still reports the pre-resize height here, because the new params
					// take effect on the next layout pass.
					if (view.getHeight() > imageSize.y)
					{
						// The toolbar gets its current height plus the gap, capped at a third of
						// the frame: frame 1200, image 800 and toolbar 150 give 550, which is over
						// 400, so the toolbar becomes 400.
						int diff = (bottomToolbar.getHeight() + view.getHeight() - imageSize.y);

						if (diff >= view.getHeight() / 3)
						{
							bottomToolbar.getLayoutParams().height = view.getHeight() / 3;
						}
						else
						{
							bottomToolbar.getLayoutParams().height = diff;
						}

						bottomToolbar.setLayoutParams(bottomToolbar.getLayoutParams());
					}
				}
			});
		}
	}

	/**
	 * Progress is shown here and hidden in saveListener once the bitmap arrives.
	 */
	public void requestSave()
	{
		ivMain.getResultBitmap(saveListener);
		progressBar.setVisibility(View.VISIBLE);
	}
}
