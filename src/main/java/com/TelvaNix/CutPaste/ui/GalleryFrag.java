/*
 * Lists the images in the app's save directory in a three-column staggered grid, newest first, and
 * lets the user open or delete them. onViewCreated shows a spinner and starts loadMediaTask on a
 * new thread, which rebuilds mediaItems and then posts updateUiTask to the UI thread to fill or
 * empty the grid. Selection changes from the adapter drive the activity's delete action, and
 * confirmDelete and clearSelectionOrExit act on adapter.selectedItems. mediaItems is shared by the
 * loader thread and the UI code, and it is the same list handed to the adapter.
 */
package com.TelvaNix.CutPaste.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.adapter.GalleryAdapter;
import com.TelvaNix.CutPaste.model.MediaItem;
import com.TelvaNix.CutPaste.util.GallerySelectionListener;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.util.StoragePaths;
import com.wang.avi.AVLoadingIndicatorView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GalleryFrag extends Fragment
{
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.txtEmpty)
	TextView txtEmpty;

	@BindView(R.id.progressBar)
	AVLoadingIndicatorView progressBar;

	//Field
	private ArrayList<MediaItem> mediaItems;

	/**
	 * Created on the first non-empty load and kept afterwards; it is null until then, which
	 * clearSelectionOrExit treats as nothing selected.
	 */
	private GalleryAdapter adapter;

	private Runnable loadMediaTask = new Runnable()
	{
		@Override
		public void run()
		{
			// listFiles() returns null when the directory is missing or unreadable; the loop
			// condition treats that like an empty folder.
			File[] files = new File(StoragePaths.getInstance().getSaveDirectory(getActivity())).listFiles();

			if(mediaItems == null)
			{
				mediaItems = new ArrayList<>();
			}
			else
			{
				// Cleared rather than replaced, so an adapter already holding this list sees the
				// new contents.
				mediaItems.clear();
			}

			Bitmap temp;
			String filePath;
			long dateCreated;

			for (int i = 0; files != null && i < files.length; i++)
			{
				filePath = files[i].toString();
				dateCreated = files[i].lastModified();

				// The small decode checks that the file is an image and supplies the decoded width
				// and height; files that fail to decode are left out.
				temp = ImageFileManager.getInstance().decodeBitmap(filePath,10,10);

				if(temp != null)
				{
					// The id is the file's index in the directory listing, so skipped files leave
					// gaps.
					mediaItems.add(new MediaItem(i, dateCreated, filePath, temp.getWidth(),temp.getHeight()));
					temp.recycle();
				}
			}

			Collections.sort(mediaItems,new NewestFirstComparator());

			// No UI update is posted when getActivity() is null.
			if(getActivity() != null)
			{
				getActivity().runOnUiThread(updateUiTask);
			}
		}
	};

	private Runnable updateUiTask = new Runnable()
	{
		@Override
		public void run()
		{
			progressBar.setVisibility(View.GONE);

			refreshList();
		}
	};

	private GallerySelectionListener itemListener = new GallerySelectionListener()
	{
		@Override
		public void onItemClick(Object selected)
		{
			MediaItem s = (MediaItem) selected;
			Bundle args = new Bundle();
			args.putInt("pos",indexOfItem(s));
			args.putParcelableArrayList("list",mediaItems);

			((BaseActivity) getActivity()).replaceFragment(DoneFrag.class.getName(),getTag(),DoneFrag.createArgs(s.getPath(),R.string.yourCreations));
		}

		// Ignores its argument and shows the delete action only while the adapter's selection is
		// non-empty, so callers may pass null.
		@Override
		public void onSelectionChanged(Object selected)
		{
			MediaItem s = (MediaItem) selected;

			if (adapter.selectedItems == null || adapter.selectedItems.size() == 0)
			{
				setActionsEnabled(false);
			}
			else
			{
				setActionsEnabled(true);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.frag_gallery,container,false);
		ButterKnife.bind(this,v);

		((MainActivity) getActivity()).getSupportActionBar().show();
		((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.yourCreations);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view,savedInstanceState);

		setActionsEnabled(false);

		// Gap handling moves items between spans, so items of different heights don't leave holes
		// in the columns.
		StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
		recyclerView.setLayoutManager(lm);

		OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

		progressBar.setVisibility(View.VISIBLE);
		// The folder scan runs off the UI thread; its result arrives through updateUiTask.
		new Thread(loadMediaTask).start();
	}

	@Override
	public void onDestroyView()
	{
		// Hides the delete action so it doesn't stay on the activity after this view is gone.
		setActionsEnabled(false);

		super.onDestroyView();
	}

	private void setActionsEnabled(boolean enable)
	{
		if(enable)
		{
			((BaseActivity) getActivity()).setDeleteVisible(true);
		}
		else
		{
			((BaseActivity) getActivity()).setDeleteVisible(false);
		}
	}

	/**
	 * With nothing selected this calls getFragmentManager().popBackStack(); otherwise it only clears the selection and hides
	 * delete.
	 */
	public void clearSelectionOrExit()
	{
		if (adapter == null || adapter.selectedItems == null || adapter.selectedItems.size() == 0)
		{
			getFragmentManager().popBackStack();
		}
		else
		{
			// Clears each item's own selected flag before emptying the set.
			for (MediaItem s : adapter.selectedItems)
			{
				s.selected = false;
			}

			adapter.selectedItems.clear();
			adapter.c();
			itemListener.onSelectionChanged(null);
		}
	}

	/**
	 * With items, the adapter is attached on first use and c() is called on it otherwise; with
	 * none, only the empty label shows.
	 */
	private void refreshList()
	{
		if (mediaItems != null &&  mediaItems.size() > 0)
		{
			txtEmpty.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);

			if(adapter == null)
			{
				adapter = new GalleryAdapter(getActivity(), mediaItems, itemListener, true);
			}

			if (recyclerView.getAdapter() == null)
			{
				recyclerView.setAdapter(adapter);
			}
			else
			{
				adapter.c();
			}
		}
		else
		{
			txtEmpty.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Matches by path and returns 0 when nothing matches, so a miss reads as the first position.
	 */
	private int indexOfItem(MediaItem selected)
	{
		for(int i = 0; i < mediaItems.size(); i++)
		{
			if(mediaItems.get(i).getPath().equals(selected.getPath()))
			{
				return i;
			}
		}

		return 0;
	}

	public void confirmDelete()
	{
		showDeleteDialog();
	}

	private void showDeleteDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.do_you_want_to_delete));
		builder.setMessage(getString(R.string.this_photo_will_deleted_permanently));
		// A null listener just dismisses the dialog.
		builder.setNegativeButton(getString(R.string.cancel), null);
		// On confirm, each selected file is deleted and removed from mediaItems and the media
		// store. The selection is then cleared, the delete action hidden and the list redrawn,
		// which shows the empty label if nothing is left.
		builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				//Delete all the selected images
				for (MediaItem s : adapter.selectedItems)
				{
					ImageFileManager.getInstance().deleteFile(s.getPath());
					mediaItems.remove(s);
					adapter.c();
					ImageFileManager.getInstance().removeFromMediaStore(getActivity().getContentResolver(),new File(s.getPath()));
				}

				adapter.selectedItems.clear();

				itemListener.onSelectionChanged(null);

				refreshList();
			}
		});

		builder.show();
	}

	@OnClick
	void onClick(View v)
	{
		switch (v.getId())
		{
			// Tapping the empty label clears a selection, or leaves the screen when there is none.
			case R.id.txtEmpty:
			{
				clearSelectionOrExit();
				break;
			}
		}
	}

	/**
	 * Orders newest first by comparing signs rather than narrowing the long difference to int:
	 * 2000 vs 1000 gives -1, so the later file sorts first.
	 */
	private class NewestFirstComparator implements Comparator
	{
		@Override
		public int compare(Object o1, Object o2)
		{
			return compareByDate((MediaItem) o1, (MediaItem) o2);
		}

		public int compareByDate(MediaItem f1, MediaItem f2)
		{
			long d1 = f1.getDateModified();
			long d2 = f2.getDateModified();

			long diff = d1 - d2;

			if (diff > 0)
			{
				return -1;
			}
			else if (diff < 0)
			{
				return 1;
			}
			return 0;
		}
	}
}
