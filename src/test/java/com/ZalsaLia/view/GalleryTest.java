/*
 * Tests of the gallery grid, whose 40 items show their own thumbnail up to an unlock position and
 * a lock image after it. An unlocked item starts VideoPlayer with its entry in Misc._aiVideoIds,
 * and a locked item starts nothing. The unlock position follows the whole days since the first run
 * and the current hour window, both of which the tests steer through Host.
 */
package com.ZalsaLia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.ZalsaLia.Host;
import com.ZalsaLia.Obbaiam;
import com.ZalsaLia.R;
import com.ZalsaLia.etc.Misc;
import com.ZalsaLia.view.common.VideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest
{
	@After
	public void restoreZone()
	{
		Host.restoreZone();
	}

	@Test
	public void unlockedItemsPlayTheirVideoLockedOnesNothing() throws Exception
	{
		Obbaiam menu = Host.menu();
		menu.findViewById(R.id.btnGallary).performClick();
		Gallary gallary = Host.next(menu, Gallary.class);
		GridView grid = gallary.findViewById(R.id.gvMain);
		assertEquals(40, grid.getAdapter().getCount());

		// first run today: the unlocked items are this day's hour windows up to now
		int last = unlocked(grid) - 1;
		click(grid, last);
		Intent intent = shadowOf(gallary).getNextStartedActivity();
		assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
		// Grid position n plays _aiVideoIds[n].
		assertEquals((int) Misc.getInstance()._aiVideoIds[last], intent.getIntExtra("resid", 0));
		click(grid, last + 1);
		assertNull(shadowOf(gallary).getNextStartedActivity());

		gallary.findViewById(R.id.btnCancel).performClick();
		assertTrue(gallary.isFinishing());
	}

	@Test
	public void unlockPositionFollowsDaysSinceFirstRunAndHourWindow() throws Exception
	{
		// {days since the first run, hour, highest unlocked index}
		int[][] cases = {{0, 9, 0}, {0, 10, 1}, {1, 16, 5}, {2, 17, 10}, {3, 20, 14}, {4, 21, 19},
				{9, 23, 39}, {10, 0, 0}, {12, 18, 10}};
		// Each case sets the hour and the first run, then builds a fresh Gallary; the expected
		// count is the highest unlocked index plus one, so {1, 16, 5} expects 6.
		for (int[] c : cases)
		{
			Host.atHour(c[1]);
			Host.startedDaysAgo(c[0]);
			Gallary gallary = Robolectric.buildActivity(Gallary.class).setup().get();
			assertEquals(c[0] + " days at " + c[1] + " h", c[2] + 1, unlocked(gallary.findViewById(R.id.gvMain)));
		}
	}

	/** Counts the leading items that show their own thumbnail, and checks that the rest show locks. */
	private static int unlocked(GridView grid)
	{
		ListAdapter adapter = grid.getAdapter();
		int count = 0;
		// The two kinds are told apart only by the drawable's resource entry name ending in _lock.
		for (int i = 0; i < adapter.getCount(); i++)
		{
			ImageView view = (ImageView) adapter.getView(i, null, grid);
			String name = grid.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
			if (!name.endsWith("_lock"))
				assertEquals("unlocked after a lock at " + i, count++, i);
		}
		return count;
	}

	private static void click(GridView grid, int position)
	{
		// Passes a freshly inflated adapter view rather than the on-screen child, with id 0.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
	}
}
