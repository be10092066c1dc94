/*
 * Entry activity that shows the main layout and then reveals a five-button menu, or forwards to
 * ServiceCall1, depending on the int extra "next". On a start without extras, or with a "next"
 * value other than 0 or 1, it loads time and position settings through Misc, starts the
 * AlarmFreeCh1 service, and schedules a Timer. The Timer's first tick posts NEXT_SERVICE to
 * _handler on the main thread, which cancels the Timer, builds the menu with InitView and plays a
 * sound.
 */
package com.ZalsaLia;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ZalsaLia.etc.Misc;
import com.ZalsaLia.service.AlarmFreeCh1;
import com.ZalsaLia.view.About1;
import com.ZalsaLia.view.Call;
import com.ZalsaLia.view.Gallary;
import com.ZalsaLia.view.Profile;
import com.ZalsaLia.view.ServiceCall1;
import com.ZalsaLia.view.Setup;

import java.util.Timer;
import java.util.TimerTask;

public class Obbaiam extends Activity
{
	/**
	 * Values read from the "next" extra; NEXT_SERVICE is also the message code that UpdateTimeTask
	 * posts to _handler.
	 */
	public static final int NEXT_BACK = 0;
	public static final int NEXT_SERVICE = 1;
	
	private Timer _timer;
	
	/**
	 * Built during construction on the UI thread, so handleMessage runs there and may touch views
	 * even though the Timer thread sends the message.
	 */
	Handler _handler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			if (NEXT_SERVICE == msg.what) 
			{
				// The Timer repeats every 10 s, so cancelling on the first message means InitView
				// and the sound run once.
				_timer.cancel();
				InitView();
				
				MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.snd_main);
				mp.start();
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					public void onCompletion(MediaPlayer mp)
					{
						// Frees the player once playback ends, since no field keeps a reference to
						// it.
						mp.release();
					}
				});
			}
		} 
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        boolean bBack = false;
        
        Bundle bundle = getIntent().getExtras();
		if(bundle != null)
		{
			// getInt yields 0 when the key is absent, which equals NEXT_BACK, so an extras bundle
			// without "next" shows the menu at once.
			int next = bundle.getInt("next");
			switch(next)
			{
			case NEXT_BACK:
				bBack = true;
				break;
			case NEXT_SERVICE:
				{
					Intent intent = new Intent();
				    intent.setAction(getString(R.string.act_broad));
				    intent.putExtra("act", 1);
				    sendBroadcast(intent);
				    
					intent = new Intent(getApplicationContext(),ServiceCall1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					overridePendingTransition(R.anim.fade, R.anim.hold);
				}
				// Leaves before the Timer is created, so _timer stays null on this path.
				return;
			}
		}
		
        if (!bBack) 
        {
        	Misc.getInstance().LoadTime(this);
        	Misc.getInstance().LoadPosition(this);
			
        	Intent serviceIntent = new Intent(this, AlarmFreeCh1.class);
			startService(serviceIntent);
			
			_timer = new Timer();
			// First tick after 1000 ms, then every 10000 ms until cancelled.
			_timer.schedule(new UpdateTimeTask(), 1000, 10000);
		} 
        else
		{
			InitView();
		}
    }
    
    @Override
	public void onBackPressed() 
    {
    	super.onBackPressed();
	}
    
    @Override
    protected void onDestroy() 
    {
    	// _timer is null when this start skipped the splash.
    	if (_timer != null)
    		_timer.cancel();
    	// Drops a NEXT_SERVICE already queued, so InitView is not run on a destroyed activity.
    	_handler.removeMessages(NEXT_SERVICE);
    	super.onDestroy();
    }
    
    /**
     * Makes each menu button visible and opens its screen with FLAG_ACTIVITY_CLEAR_TOP plus a
     * per-button enter animation; called from the handler or directly on the NEXT_BACK path.
     */
    public void InitView()
    {
    	ImageView iv = (ImageView)findViewById(R.id.ivMain);
    	iv.setBackgroundResource(R.drawable.main);
		
		Button btnAbout = (Button)findViewById(R.id.btnAbout);
		btnAbout.setVisibility(Button.VISIBLE);
		btnAbout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),About1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}});
		
		Button btnProfile = (Button)findViewById(R.id.btnProfile);
		btnProfile.setVisibility(Button.VISIBLE);
		btnProfile.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),Profile.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}});
		
		Button btnGallary = (Button)findViewById(R.id.btnGallary);
		btnGallary.setVisibility(Button.VISIBLE);
		btnGallary.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),Gallary.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.zoom_enter, R.anim.hold);
			}});
		
		Button btnCall = (Button)findViewById(R.id.btnCall);
		btnCall.setVisibility(Button.VISIBLE);
		btnCall.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),Call.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.hold);
			}});
		
		Button btnSetup = (Button)findViewById(R.id.btnSetup);
		btnSetup.setVisibility(Button.VISIBLE);
		btnSetup.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),Setup.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.push_up_in, R.anim.hold);
			}});
    }
    
	/**
	 * Runs on the Timer's background thread, so it only hands a message to _handler instead of
	 * touching views.
	 */
	class UpdateTimeTask extends TimerTask
	{
		public void run() 
		{
			Message lmsg = new Message();
			lmsg.what = NEXT_SERVICE;
			_handler.sendMessage(lmsg);
		}
	};
}
