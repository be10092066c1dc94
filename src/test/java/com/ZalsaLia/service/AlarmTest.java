/*
 * Robolectric tests of the alarm service, which checks the saved slots on a Timer and, when an
 * enabled slot matches the current minute, shows a toast and a notification. Most tests cancel the
 * service's own timer and run its UpdateTimeTask by hand through tick, so every check happens at a
 * known point. The static _iMinLast is reset to -1 before each check, because it outlives a test
 * and blocks a second alert within one minute.
 */
package com.ZalsaLia.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ZalsaLia.Host;
import com.ZalsaLia.Obbaiam;
import com.ZalsaLia.R;
import com.ZalsaLia.data.DataTime;
import com.ZalsaLia.etc.Misc;
import com.ZalsaLia.view.ServiceCall1;
import com.ZalsaLia.view.common.ServiceCall2;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Timer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest
{
	/**
	 * Kept so that the After method can cancel its timer.
	 */
	private AlarmFreeCh1 _service;

	/** Each service's timer goes on after its test; only this test's may check the clock. */
	@After
	public void stopTimer() throws Exception
	{
		if (_service != null)
			((Timer) field("_timer").get(_service)).cancel();
		Host.restoreZone();
	}

	private static Field field(String name) throws Exception
	{
		Field field = AlarmFreeCh1.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/** No minute checked yet, as in a new process; earlier tests' services have checked this one. */
	private static void newMinute() throws Exception
	{
		field("_iMinLast").setInt(null, -1);
	}

	/** Now, taken well inside its minute, so that a check right after sees the same minute. */
	private static Calendar now() throws InterruptedException
	{
		// From second 55 on, it sleeps into the next minute, so that setting a slot and then
		// ticking never straddle a minute change.
		while (Calendar.getInstance().get(Calendar.SECOND) >= 55)
			Thread.sleep(500);
		return Calendar.getInstance();
	}

	private static void setSlot(int i, Calendar at, boolean on)
	{
		DataTime dt = Misc.getInstance()._vecTime.get(i);
		dt.iHour = at.get(Calendar.HOUR_OF_DAY);
		dt.iMin = at.get(Calendar.MINUTE);
		dt.bStatus = on;
		Misc.getInstance().SaveTime(Host.app());
	}

	private static ShadowNotificationManager notifications()
	{
		return shadowOf(Host.app().getSystemService(NotificationManager.class));
	}

	/** A service whose own timer is stopped, so that the test runs its checks. */
	private AlarmFreeCh1 create() throws Exception
	{
		Host.media();
		_service = Robolectric.buildService(AlarmFreeCh1.class).create().get();
		((Timer) field("_timer").get(_service)).cancel();
		newMinute();
		return _service;
	}

	private void tick()
	{
		// UpdateTimeTask is an inner class, so it is built on the service instance; idling the
		// main looper afterwards runs whatever the check posted there.
		_service.new UpdateTimeTask().run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alarmNotifiesAndItsTapRingsThenPlaysTheVideoOfDayAndHour() throws Exception
	{
		// 18 o'clock lies in the 17-20 window that slot 2 and the third video of the day share.
		Host.atHour(18);
		Obbaiam menu = Host.menu();
		setSlot(2, now(), true);
		newMinute();
		// Built from the intent the menu started, with its timer left running, so Host.waitFor
		// gives the real Timer thread time to find the slot.
		_service = Robolectric.buildService(AlarmFreeCh1.class, shadowOf(menu).getNextStartedService()).create().get();
		Host.waitFor(() -> notifications().size() > 0);
		TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
		assertEquals(menu.getString(R.string.alarmservice), message.getText().toString());

		Notification notification = notifications().getAllNotifications().get(0);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		Obbaiam answered = Robolectric.buildActivity(Obbaiam.class, tap).setup().get();
		// Opening Obbaiam from the tapped intent clears the notification, and the menu then starts
		// the ring screen.
		assertEquals(0, notifications().size());
		ServiceCall1 ring = Host.next(answered, ServiceCall1.class);
		// One MEDIA_MS of looper time lets the ring sound finish, after which the ring screen
		// starts ServiceCall2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.MEDIA_MS));
		// first day, 17-20 o'clock: the third video
		assertEquals(R.raw.v7_1, Host.next(ring, ServiceCall2.class).getIntent().getIntExtra("resid", 0));
	}

	@Test
	public void disabledSlotOtherMinuteAndRepeatedCheckRaiseNothing() throws Exception
	{
		create();
		Calendar now = now();
		Calendar later = (Calendar) now.clone();
		later.add(Calendar.MINUTE, 1);
		// Slot 0 matches this minute but is off, and slot 1 is on but one minute ahead, so neither
		// fires.
		setSlot(0, now, false);
		setSlot(1, later, true);
		tick();
		assertEquals(0, notifications().size());

		setSlot(0, now, true);
		// Now that it is on, slot 0 still raises nothing, because the first tick already marked
		// this minute as checked.
		tick();
		assertEquals(0, notifications().size());
		newMinute();
		tick();
		assertEquals(1, notifications().size());
	}

	@Test
	public void destroyedServiceChecksNoMore() throws Exception
	{
		Host.media();
		Misc.getInstance().LoadTime(Host.app());
		setSlot(0, now(), true);
		newMinute();
		Robolectric.buildService(AlarmFreeCh1.class).create().destroy();
		// its first check would come 100 ms after create
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, notifications().size());
	}

	@Test
	public void broadcastTwoReloadsTheSlotsFromTheFile() throws Exception
	{
		create();
		// 31 goes to the file while 45 stays only in memory; reading 31 after broadcast act 2
		// shows that the receiver reloaded the file.
		Misc.getInstance()._vecTime.get(0).iMin = 31;
		Misc.getInstance().SaveTime(Host.app());
		Misc.getInstance()._vecTime.get(0).iMin = 45;
		Host.app().sendBroadcast(new Intent(Host.app().getString(R.string.act_broad)).putExtra("act", 2));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(31, Misc.getInstance()._vecTime.get(0).iMin);
	}
}
