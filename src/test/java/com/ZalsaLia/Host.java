package com.ZalsaLia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ZalsaLia.etc.Misc;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The Android host's part that Robolectric leaves to its caller: what the media hold, and the
 * real time that the app's own timers wait for.
 */
public class Host
{
	/** Every placeholder sound and video in res/raw holds one second, ready at once. */
	public static final int MEDIA_MS = 1000;
	private static final TimeZone ZONE = TimeZone.getDefault();

	public static void media()
	{
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(MEDIA_MS, 0));
	}

	/** Runs the main looper while a Timer thread of the app posts to it, until done or 10 s pass. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException
	{
		long end = System.nanoTime() + 10_000_000_000L;
		while (!done.getAsBoolean() && System.nanoTime() < end)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void waitUntilShown(View view) throws InterruptedException
	{
		waitFor(() -> view.getVisibility() == View.VISIBLE);
	}

	public static Application app()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** The launcher activity with its splash passed. */
	public static Obbaiam menu() throws InterruptedException
	{
		media();
		Obbaiam menu = Robolectric.buildActivity(Obbaiam.class).setup().get();
		waitUntilShown(menu.findViewById(R.id.btnSetup));
		return menu;
	}

	/** Creates the activity that from started, as the host would, after checking its class. */
	public static <T extends Activity> T next(Activity from, Class<T> cls)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Steers the default time zone so that Calendar reads the given hour now; restoreZone undoes it. */
	public static void atHour(int hour)
	{
		int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", offset)));
	}

	/** Saves the first run as the app does, but the given number of whole days ago. */
	public static void startedDaysAgo(int days)
	{
		Misc.getInstance().SavePosition(app(), System.currentTimeMillis() - days * 24 * 60 * 60 * 1000L - 60_000);
	}

	public static void restoreZone()
	{
		TimeZone.setDefault(ZONE);
	}
}
