/*
 * Tests of the call screen, which plays a ring sound and, when the sound ends, finishes and starts
 * VideoPlayer with a video chosen by the hour. Host.atHour steers the clock, and ringOut idles the
 * main looper for one placeholder length so that the completion fires.
 */
package com.ZalsaLia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ZalsaLia.Host;
import com.ZalsaLia.Obbaiam;
import com.ZalsaLia.R;
import com.ZalsaLia.view.common.VideoPlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CallTest
{
	@After
	public void restoreZone()
	{
		Host.restoreZone();
	}

	private static void ringOut()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.MEDIA_MS));
	}

	@Test
	public void callSoundEndsInTheVideoOfTheHour() throws Exception
	{
		Obbaiam menu = Host.menu();
		// Set after the menu is built, so only the call screen reads it; 13 lies in the 12-13
		// band, which gives the fifth video.
		Host.atHour(13);
		menu.findViewById(R.id.btnCall).performClick();
		Call call = Host.next(menu, Call.class);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(call._mp).getState());
		ringOut();
		assertTrue(call.isFinishing());
		assertEquals(R.raw.v14_5, Host.next(call, VideoPlayer.class).getIntent().getIntExtra("resid", 0));
	}

	@Test
	public void twoHourBandsAtTheirEdges()
	{
		// {hour, video}: 0-5 share the first video, then one a two-hour band
		int[][] cases = {{0, R.raw.v14_1}, {5, R.raw.v14_1}, {6, R.raw.v14_2}, {7, R.raw.v14_2}, {8, R.raw.v14_3},
				{11, R.raw.v14_4}, {16, R.raw.v14_7}, {19, R.raw.v14_8}, {20, R.raw.v14_9}, {22, R.raw.v14_10}, {23, R.raw.v14_10}};
		Host.media();
		for (int[] c : cases)
		{
			Host.atHour(c[0]);
			// A fresh Call for each hour, each rung out before the next is built; the started
			// intent is read from that call's own shadow.
			Call call = Robolectric.buildActivity(Call.class).setup().get();
			ringOut();
			assertEquals("hour " + c[0], c[1], shadowOf(call).getNextStartedActivity().getIntExtra("resid", 0));
		}
	}

	@Test
	public void backStopsTheSoundAndOpensNothing()
	{
		Host.media();
		Call call = Robolectric.buildActivity(Call.class).setup().get();
		// Back stops the sound before it ends, so ringing out afterwards starts no video.
		call.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(call._mp).getState());
		assertTrue(call.isFinishing());
		ringOut();
		assertNull(shadowOf(call).getNextStartedActivity());
	}
}
