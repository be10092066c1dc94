/*
 * Plays a raw video resource named by the "resid" intent extra and closes itself when the video
 * ends or the call button is pressed. onCreate wires the buttons and loads the video URI, and the
 * VideoView's onPrepared callback starts playback from the beginning. onCompletion goes through
 * onBackPressed, which stops playback and finishes the screen with a fade-out. The menu button
 * goes to Obbaiam with CLEAR_TOP and "next" set to NEXT_BACK instead. Mute state is read from Misc
 * and saved back to it.
 */
package com.ZalsaLia.view.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.ZalsaLia.Obbaiam;
import com.ZalsaLia.R;
import com.ZalsaLia.etc.Misc;

public class VideoPlayer extends Activity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
	private VideoView _videoView;
	private AudioManager _audioManager;
	private int _iResId;
	private boolean _bIsMute;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoplayer);
		// 0 means no resource id was passed, and onBackPressed then finishes the activity before
		// any video is loaded.
		_iResId = getIntent().getIntExtra("resid", 0);
		if(_iResId == 0)
			onBackPressed();
		else{
			_bIsMute = Misc.getInstance().LoadMute(getApplicationContext());
			InitResources();
			_videoView = (VideoView)findViewById(R.id.videoview);
			_videoView.setOnPreparedListener(this);
			_videoView.setOnCompletionListener(this);
			_videoView.setVideoURI(Uri.parse("android.resource://"+getApplicationContext().getPackageName()+"/"+_iResId));
			_videoView.requestFocus();
			// The mute listener uses _audioManager, which is only assigned here after
			// InitResources; clicks can only come after onCreate returns.
			_audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		_videoView.seekTo(0);
		_videoView.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The end of playback closes the screen the same way as Back, returning to the activity
		// that started this one.
		onBackPressed();
	}
	public void InitResources(){
		final Button btnMute = (Button)findViewById(R.id.btnMute);
		btnMute.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (_bIsMute) {
					_audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
					_bIsMute = false;
					Misc.getInstance().SaveMute(getApplicationContext(), _bIsMute);
					btnMute.setBackgroundResource(R.drawable.button_tab_land_mute);
				} else {
					_audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
					_bIsMute = true;
					Misc.getInstance().SaveMute(getApplicationContext(), _bIsMute);
					btnMute.setBackgroundResource(R.drawable.button_tab_land_speaker);
				}
			}
		});

		Button btnCall = (Button)findViewById(R.id.btnCall);
		btnCall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The call button ends the video early through the same path as completion.
				onBackPressed();
			}
		});

		Button btnMenu = (Button)findViewById(R.id.btnMenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike Back, this goes to Obbaiam rather than to the previous activity, passing
				// NEXT_BACK as "next".
				finish();
				Intent intent = new Intent(getApplicationContext(), Obbaiam.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("next", Obbaiam.NEXT_BACK);
				startActivity(intent);
				overridePendingTransition(R.anim.hold, R.anim.fade_in);
			}
		});
	}
	@Override
	public void onBackPressed() {
		// the video view is not set up yet when onCreate got no resource id
		if (_videoView != null)
			_videoView.stopPlayback();
		finish();
		// hold keeps the screen underneath still while this one fades out.
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}
}
