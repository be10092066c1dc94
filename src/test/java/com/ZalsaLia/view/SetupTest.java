/*
 * Tests of the setup screen, which shows four alarm rows, each with a checkbox and a time picker
 * that appears when its row is tapped. Edits change only what is on screen until Save writes the
 * slot file, broadcasts act 2 and finishes; Cancel finishes without saving. A time moved outside
 * its row's window is clamped back into it and announced by that row's toast.
 */
package com.ZalsaLia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ZalsaLia.Host;
import com.ZalsaLia.Obbaiam;
import com.ZalsaLia.R;
import com.ZalsaLia.data.DataTime;
import com.ZalsaLia.etc.Misc;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupTest
{
	/**
	 * Paired by index: row i, picker i and slot i belong together.
	 */
	private static final int[] ROWS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
	private static final int[] PICKERS = {R.id.PickTime1, R.id.PickTime2, R.id.PickTime3, R.id.PickTime4};

	private static Setup open() throws Exception
	{
		Obbaiam menu = Host.menu();
		menu.findViewById(R.id.btnSetup).performClick();
		return Host.next(menu, Setup.class);
	}

	private static String row(Setup setup, int i)
	{
		return ((TextView) setup.findViewById(ROWS[i])).getText().toString();
	}

	/** Taps row i and sets its picker, as scrolling the spinners does. */
	private static void pick(Setup setup, int i, int hour, int minute)
	{
		// The row is tapped first so that its picker is the one shown.
		setup.findViewById(ROWS[i]).performClick();
		TimePicker picker = setup.findViewById(PICKERS[i]);
		picker.setHour(hour);
		picker.setMinute(minute);
	}

	/**
	 * Reads the slot file back into the shared Misc list and returns slot i from it.
	 */
	private static DataTime reload(int i)
	{
		Misc.getInstance().LoadTime(Host.app());
		return Misc.getInstance()._vecTime.get(i);
	}

	@Test
	public void editedRowsAreSavedBroadcastAndReadBack() throws Exception
	{
		Setup setup = open();
		assertEquals("07:30 12:00 18:00 23:00", row(setup, 0) + " " + row(setup, 1) + " " + row(setup, 2) + " " + row(setup, 3));

		setup.findViewById(R.id.tv2).performClick();
		// The tapped row turns blue while the others stay black, and only its picker becomes
		// visible.
		assertEquals(R.drawable.gradient_blue, shadowOf(setup.findViewById(R.id.tv2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.gradient_black, shadowOf(setup.findViewById(R.id.tv1).getBackground()).getCreatedFromResId());
		for (int i = 0; i < 4; i++)
			assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, setup.findViewById(PICKERS[i]).getVisibility());
		pick(setup, 1, 15, 45);
		assertEquals("15:45", row(setup, 1));
		// All four rows start on, so this click switches the fourth one off.
		setup.findViewById(R.id.cb4).performClick();

		setup.findViewById(R.id.btnSave).performClick();
		List<Intent> sent = shadowOf(Host.app()).getBroadcastIntents();
		// The app's last broadcast is the one Save sent.
		Intent last = sent.get(sent.size() - 1);
		assertEquals(setup.getString(R.string.act_broad), last.getAction());
		assertEquals(2, last.getIntExtra("act", 0));
		assertEquals(setup.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
		assertTrue(setup.isFinishing());

		DataTime dt = reload(1);
		assertEquals(15, dt.iHour);
		assertEquals(45, dt.iMin);
		assertTrue(dt.bStatus);
		assertFalse(reload(3).bStatus);
	}

	@Test
	public void cancelDropsTheEdits() throws Exception
	{
		Obbaiam menu = Host.menu();
		menu.findViewById(R.id.btnSetup).performClick();
		Setup setup = Host.next(menu, Setup.class);
		pick(setup, 1, 15, 45);
		setup.findViewById(R.id.cb4).performClick();
		setup.findViewById(R.id.btnCancel).performClick();
		assertTrue(setup.isFinishing());

		// A new Setup loads the slots again and shows the defaults, because neither 15:45 nor the
		// unchecked box was saved.
		menu.findViewById(R.id.btnSetup).performClick();
		setup = Host.next(menu, Setup.class);
		assertEquals("12:00", row(setup, 1));
		assertTrue(((CheckBox) setup.findViewById(R.id.cb4)).isChecked());
	}

	@Test
	public void changesAreClampedToEachRowsWindowWithItsToast() throws Exception
	{
		Setup setup = open();
		// {row, hour, minute, shown, toast or 0}
		Object[][] cases = {
				{0, 10, 30, "09:30", R.string.alarm1}, {0, 23, 30, "00:30", R.string.alarm1}, {0, 0, 0, "00:01", R.string.alarm1},
				{1, 9, 0, "10:00", R.string.alarm2}, {1, 17, 0, "16:00", R.string.alarm2},
				{2, 16, 0, "17:00", R.string.alarm3}, {2, 21, 0, "20:00", R.string.alarm3}, {2, 19, 5, "19:05", 0},
				{3, 20, 0, "21:00", R.string.alarm4}, {3, 1, 0, "00:00", R.string.alarm4}};
		// In row 1, 9:00 becomes 10:00 and 17:00 becomes 16:00, while 19:05 in row 2 lies inside
		// 17-20 and raises no toast.
		for (Object[] c : cases)
		{
			// The count is taken before each pick, so a clamped case must add exactly one toast
			// and any other case none.
			int toasts = ShadowToast.shownToastCount();
			pick(setup, (Integer) c[0], (Integer) c[1], (Integer) c[2]);
			assertEquals(c[3], row(setup, (Integer) c[0]));
			boolean clamped = (Integer) c[4] != 0;
			assertEquals(toasts + (clamped ? 1 : 0), ShadowToast.shownToastCount());
			if (clamped)
				assertEquals(setup.getString((Integer) c[4]), ShadowToast.getTextOfLatestToast());
		}

		// zero hours and minutes survive the slot file, one char each
		setup.findViewById(R.id.btnSave).performClick();
		// Row 0 was last clamped to 00:01, and row 3 to 00:00.
		assertEquals(1, reload(0).iMin);
		assertEquals(0, reload(3).iHour);
		assertEquals(0, reload(3).iMin);
	}
}
