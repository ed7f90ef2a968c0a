/*
 * Shows the help video inside a SubActivity; the casts in this class require that host.
 * onCreateView sets the window flag and hides the action bar and ad before inflating.
 * onViewCreated builds an android.resource URI from the package name and a fixed resource number,
 * then starts playback. When the video completes, the whole activity is finished rather than just
 * this fragment.
 */
package com.TelvaNix.CutPaste.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;

/**
 * Plays the help video full screen with the ad hidden; onDestroyView() clears the flag and shows the ad again.
 */
public class HelpFrag extends Fragment
{
	@BindView(R.id.videoView)
	VideoView videoView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		((BaseActivity) getActivity()).getSupportActionBar().hide();

		((SubActivity) getActivity()).setAdVisible(false);

		View v = inflater.inflate(R.layout.frag_help, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onDestroyView()
	{
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		((SubActivity) getActivity()).setAdVisible(true);
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		String uri = "android.resource://" + getActivity().getPackageName() + "/2131689472";
		videoView.setVideoURI(Uri.parse(uri));
		// When playback ends, getActivity().finish() is called.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				getActivity().finish();
			}
		});
		// VideoView prepares the URI asynchronously, so start() here begins playback once
		// preparation completes.
		videoView.start();
	}
}
