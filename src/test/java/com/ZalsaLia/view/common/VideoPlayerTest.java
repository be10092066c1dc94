/*
 * Tests of VideoPlayer, which plays the raw clip named by its resid extra and starts it only once
 * the VideoView reports ready. Its mute button toggles the music stream and saves that state
 * through Misc. Call or the end of the clip closes it, menu returns to Obbaiam with the NEXT_BACK
 * extra, and with no resid it finishes at once.
 */
package com.ZalsaLia.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.VideoView;

import com.ZalsaLia.Host;
import com.ZalsaLia.Obbaiam;
import com.ZalsaLia.R;
import com.ZalsaLia.etc.Misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest
{
	private static VideoPlayer open(int resid)
	{
		Intent intent = new Intent(Host.app(), VideoPlayer.class).putExtra("resid", resid);
		return Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
	}

	@Test
	public void playsOnceReadyMuteIsSavedForTheNextScreenCallCloses()
	{
		VideoPlayer player = open(R.raw.v1_1);
		VideoView video = player.findViewById(R.id.videoview);
		// The URI is built from the package name and the raw resource id.
		assertEquals("android.resource://com.ZalsaLia/" + R.raw.v1_1, shadowOf(video).getVideoURIString());
		assertFalse(video.isPlaying());
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		assertTrue(video.isPlaying());

		AudioManager audio = player.getSystemService(AudioManager.class);
		View mute = player.findViewById(R.id.btnMute);
		mute.performClick();
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		// While muted the button shows the speaker image; after unmuting it shows the mute image.
		assertEquals(R.drawable.button_tab_land_speaker, shadowOf(mute.getBackground()).getCreatedFromResId());
		assertTrue(Misc.getInstance().LoadMute(player));

		player.findViewById(R.id.btnCall).performClick();
		assertTrue(player.isFinishing());

		// the next player reads the saved mute, so its first tap unmutes
		VideoPlayer next = open(R.raw.v1_2);
		// The stream is still muted from the first player, and the saved flag makes this tap
		// unmute it and save false.
		next.findViewById(R.id.btnMute).performClick();
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.button_tab_land_mute, shadowOf(next.findViewById(R.id.btnMute).getBackground()).getCreatedFromResId());
		assertFalse(Misc.getInstance().LoadMute(next));
	}

	@Test
	public void endOfVideoClosesIt()
	{
		VideoPlayer player = open(R.raw.v1_1);
		VideoView video = player.findViewById(R.id.videoview);
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
	}

	@Test
	public void menuReturnsToObbaiamWhichShowsItsMenuAtOnce()
	{
		VideoPlayer player = open(R.raw.v1_1);
		player.findViewById(R.id.btnMenu).performClick();
		assertTrue(player.isFinishing());
		Obbaiam menu = Host.next(player, Obbaiam.class);
		// With NEXT_BACK in the next extra, Obbaiam shows its buttons at once, without the wait
		// that Host.menu needs after a normal launch.
		assertEquals(Obbaiam.NEXT_BACK, menu.getIntent().getIntExtra("next", -1));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btnSetup).getVisibility());
	}

	@Test
	public void withoutResidItClosesAtOnce()
	{
		VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class).setup().get();
		assertTrue(player.isFinishing());
	}
}
