/*
 * Tests of the ring screen ServiceCall1, which picks a video from the days since the first run and
 * the hour, and of ServiceCall2, which plays that video over a still image with call, mute and
 * menu buttons. The VideoView callbacks are fired by hand through its shadow. returnsToMenu checks
 * that a finishing screen started Obbaiam with its menu showing.
 */
package com.ZalsaLia.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.ZalsaLia.Host;
import com.ZalsaLia.Obbaiam;
import com.ZalsaLia.R;
import com.ZalsaLia.etc.Misc;
import com.ZalsaLia.view.ServiceCall1;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallTest
{
	@After
	public void restoreZone()
	{
		Host.restoreZone();
	}

	private static ServiceCall2 open(int resid)
	{
		// The clip goes in the resid extra, the same key that ServiceCall1 sends.
		Intent intent = new Intent(Host.app(), ServiceCall2.class).putExtra("resid", resid);
		return Robolectric.buildActivity(ServiceCall2.class, intent).setup().get();
	}

	private static int callImage(ServiceCall2 call)
	{
		return shadowOf(call.findViewById(R.id.btnCall).getBackground()).getCreatedFromResId();
	}

	private static void returnsToMenu(ServiceCall2 call)
	{
		assertTrue(call.isFinishing());
		Obbaiam menu = Host.next(call, Obbaiam.class);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btnSetup).getVisibility());
	}

	@Test
	public void ringEndsInTheVideoOfDayAndHourWrappingAfterTenDays()
	{
		// {days since the first run, hour, index in Misc._aiVideoIds}
		int[][] cases = {{0, 9, 0}, {0, 10, 1}, {3, 17, 14}, {9, 23, 39}, {10, 21, 3}, {13, 0, 12}};
		Host.media();
		// Days 10 and 13 run past the ten days that the test's name counts, and still land on low
		// indices, 3 and 12.
		for (int[] c : cases)
		{
			Host.atHour(c[1]);
			Host.startedDaysAgo(c[0]);
			ServiceCall1 ring = Robolectric.buildActivity(ServiceCall1.class).setup().get();
			// One MEDIA_MS of looper time lets the ring sound complete.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.MEDIA_MS));
			assertEquals(c[0] + " days at " + c[1] + " h", (int) Misc.getInstance()._aiVideoIds[c[2]],
					shadowOf(ring).getNextStartedActivity().getIntExtra("resid", 0));
		}
	}

	@Test
	public void videoPlaysOverTheStillAndTheCallButtonStopsAndReplaysIt()
	{
		ServiceCall2 call = open(R.raw.v1_1);
		VideoView video = call.findViewById(R.id.videoview);
		View still = call.findViewById(R.id.ivMain);
		// Preparation is simulated; playback starts only once it fires.
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		assertTrue(video.isPlaying());
		assertEquals(View.INVISIBLE, still.getVisibility());

		// A tap while playing stops the video, shows the still again and switches to the call
		// image.
		call.findViewById(R.id.btnCall).performClick();
		assertFalse(video.isPlaying());
		assertEquals(View.VISIBLE, still.getVisibility());
		assertEquals(R.drawable.button_tab_land_call, callImage(call));

		// A second tap shows the call-end image and prepares again, so playback waits for the next
		// onPrepared.
		call.findViewById(R.id.btnCall).performClick();
		assertEquals(R.drawable.button_tab_land_callend, callImage(call));
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		assertTrue(video.isPlaying());

		// When the clip ends the screen stays open on the still with the call image, whereas
		// VideoPlayer closes at that point.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertEquals(View.VISIBLE, still.getVisibility());
		assertEquals(View.INVISIBLE, video.getVisibility());
		assertEquals(R.drawable.button_tab_land_call, callImage(call));
	}

	@Test
	public void muteIsSavedAndMenuAndBackReturnToTheMenu()
	{
		ServiceCall2 call = open(R.raw.v1_1);
		call.findViewById(R.id.btnMute).performClick();
		// Mute acts on the music stream and is also saved for the screens that follow.
		assertTrue(call.getSystemService(AudioManager.class).isStreamMute(AudioManager.STREAM_MUSIC));
		assertTrue(Misc.getInstance().LoadMute(call));
		call.findViewById(R.id.btnMenu).performClick();
		returnsToMenu(call);

		call = open(R.raw.v1_1);
		call.onBackPressed();
		returnsToMenu(call);
	}

	@Test
	public void withoutResidItReturnsAtOnce()
	{
		returnsToMenu(Robolectric.buildActivity(ServiceCall2.class).setup().get());
	}
}
