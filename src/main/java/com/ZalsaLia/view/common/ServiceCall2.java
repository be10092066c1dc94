/*
 * Plays a raw video resource, picked by the "resid" intent extra, on a screen with mute, call and
 * menu buttons, while a still image (ivMain) covers the video whenever it is not playing. onCreate
 * reads the extra, wires the buttons through InitResources and loads the video. The VideoView then
 * calls onPrepared, which hides the image and starts playback, and onCompletion, which brings the
 * image and the call button's drawable back. The call button switches between stopping playback
 * and reloading the same URI, and the reload reaches onPrepared again. Menu and back both finish
 * this screen and return to Obbaiam with "next" set to NEXT_BACK.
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
import android.widget.ImageView;
import android.widget.VideoView;

import com.ZalsaLia.Obbaiam;
import com.ZalsaLia.R;
import com.ZalsaLia.etc.Misc;

public class ServiceCall2 extends Activity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
	private VideoView _videoView = null;
	private AudioManager _audioManager = null;
	/**
	 * Raw resource id from the "resid" extra, where 0 means none was given; the call button reuses
	 * it to reload the video.
	 */
	private int _iResId;
	/**
	 * Starts from the value Misc has saved and is flipped by the mute button, which writes each
	 * change back through SaveMute.
	 */
	private boolean _bIsMute = false;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.servicecall2);
        _iResId = getIntent().getIntExtra("resid", 0);
        // With no video to play the screen leaves at once through onBackPressed, so _videoView
        // stays null.
        if (_iResId == 0)
        	onBackPressed();
        else {
            _bIsMute = Misc.getInstance().LoadMute(getApplicationContext());
        	// InitResources only attaches click listeners, so it can run before _videoView and
        	// _audioManager are assigned; the listeners read those fields only when a button is
        	// clicked.
        	InitResources();
        	_videoView = (VideoView)findViewById(R.id.videoview); 
            _videoView.setOnPreparedListener(this);
            _videoView.setOnCompletionListener(this);
            _videoView.setVideoURI(Uri.parse("android.resource://"+getApplicationContext().getPackageName()+"/"+_iResId));
            _videoView.requestFocus();
            _audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        }
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
    public void onPrepared(MediaPlayer mp) {
		((ImageView)findViewById(R.id.ivMain)).setVisibility(View.INVISIBLE);
		_videoView.setVisibility(View.VISIBLE);
        // Seeking to 0 makes each prepare, including a reload from the call button, start from the
        // beginning.
        _videoView.seekTo(0);
        _videoView.start();
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
    	((Button)findViewById(R.id.btnCall)).setBackgroundResource(R.drawable.button_tab_land_call);
		((ImageView)findViewById(R.id.ivMain)).setVisibility(View.VISIBLE);
		_videoView.setVisibility(View.INVISIBLE);
    }
    	
    public void InitResources() {
        final Button btnMute = (Button)findViewById(R.id.btnMute);
        btnMute.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (_bIsMute) {
                    _bIsMute = false;
                    _audioManager.setStreamMute(AudioManager.STREAM_MUSIC, _bIsMute);
                    Misc.getInstance().SaveMute(getApplicationContext(), _bIsMute);
                    btnMute.setBackgroundResource(R.drawable.button_tab_land_mute);
                } else {
                    _bIsMute = true;
                    _audioManager.setStreamMute(AudioManager.STREAM_MUSIC, _bIsMute);
                    Misc.getInstance().SaveMute(getApplicationContext(), _bIsMute);
                    btnMute.setBackgroundResource(R.drawable.button_tab_land_speaker);
                }
            }
        });
        
        final Button btnCall = (Button)findViewById(R.id.btnCall);
        btnCall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Stopping here does not go through onCompletion, so this branch brings back the
            	// image and the idle drawable itself.
            	if (_videoView.isPlaying()) {
            		ImageView ivMain = (ImageView)findViewById(R.id.ivMain);
            		ivMain.setVisibility(View.VISIBLE);
            		_videoView.setVisibility(View.INVISIBLE);
            		_videoView.stopPlayback();
            		btnCall.setBackgroundResource(R.drawable.button_tab_land_call);
            	} else {
            		ImageView ivMain = (ImageView)findViewById(R.id.ivMain);
            		ivMain.setVisibility(View.INVISIBLE);
            		_videoView.setVisibility(View.VISIBLE);
            		// Setting the URI again prepares the video anew after stopPlayback; playback
            		// only begins when onPrepared fires.
            		_videoView.setVideoURI(Uri.parse("android.resource://"+getApplicationContext().getPackageName()+"/"+_iResId));
                    _videoView.requestFocus();
            		btnCall.setBackgroundResource(R.drawable.button_tab_land_callend);
            	}
            }
        });
        
        Button btnMenu = (Button)findViewById(R.id.btnMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	_videoView.stopPlayback();
        		// Obbaiam is started with CLEAR_TOP, so any activities above an existing Obbaiam
        		// instance are removed. "next" is set to NEXT_BACK for that screen.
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
    	Intent intent = new Intent(getApplicationContext(), Obbaiam.class)
    		.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	intent.putExtra("next", Obbaiam.NEXT_BACK);
    	startActivity(intent);
    	// The menu button fades Obbaiam in, but here both animations are hold.
    	overridePendingTransition(R.anim.hold, R.anim.hold);
    }
    
}
