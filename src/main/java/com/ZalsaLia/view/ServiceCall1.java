/*
 * Plays a ringing sound, then closes itself and opens ServiceCall2 with a video resource id chosen
 * by time of day and by the days since a stored start time. The player is created in
 * InitResources, stopped on back press and released in onDestroy.
 */
package com.ZalsaLia.view;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.ZalsaLia.R;
import com.ZalsaLia.etc.Misc;
import com.ZalsaLia.view.common.ServiceCall2;

import java.util.Calendar;

public class ServiceCall1 extends Activity {
	MediaPlayer	_mp;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.servicecall1);

		InitResources();
	}

	/**
	 * Returns the first index of today's four-video group, e.g. with 12 ids there are 3 groups, so
	 * day 5 gives 5 % 3 = 2 and a base index of 8.
	 */
	private int CalDays() {
		String strTime				= Misc.getInstance().LoadPosition(getApplicationContext());
		final long longTime			= Long.parseLong(strTime);

		// Days since the stored start time, cycling through groups of four videos
		int	iDays			= (int) ((System.currentTimeMillis() - longTime) / (1000 * 60 * 60 * 24)) % (Misc.getInstance()._aiVideoIds.length/4);
		return iDays*4;
	}

	public void InitResources() {
		_mp = MediaPlayer.create(getApplicationContext(), R.raw.snd_ring);

		_mp.start();
		_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {

				finish();

				Calendar calendar	= Calendar.getInstance();
				int iHour			= calendar.get(Calendar.HOUR_OF_DAY);
				int iPosition		= 0;

				// Hours 0-9, 10-16, 17-20 and 21-23 add offsets 0 to 3 within the group, so 18:00
				// on day 5 above picks index 10.
				if(0 <= iHour && 10 > iHour) {
					iPosition = 0 + CalDays();
				} else if(10 <= iHour && 17 > iHour) {
					iPosition = 1 + CalDays();
				} else if(17 <= iHour && 21 > iHour) {
					iPosition = 2 + CalDays();
				} else if(21 <= iHour && 24 >= iHour) {
					iPosition = 3 + CalDays();
				}

				int iRes	= Misc.getInstance()._aiVideoIds[iPosition];

				Intent intent	= new Intent(getApplicationContext(), ServiceCall2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("resid", iRes);

				startActivity(intent);
			}
		});
	}

	public void onBackPressed() {
		_mp.stop();
		finish();
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}

	public void onDestroy() {
		_mp.release();
		super.onDestroy();
	}
}
