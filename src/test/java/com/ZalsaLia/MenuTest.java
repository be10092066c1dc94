/*
 * Robolectric tests of the launcher menu and the screens it opens: the defaults and service at
 * start-up, about leading to the epilogue and its page progress, and profile. Each test builds the
 * menu through Host.menu and clicks a button. It then builds the started activity from its
 * recorded intent with Host.next, so the target class is checked before the next step.
 */
package com.ZalsaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ZalsaLia.data.DataTime;
import com.ZalsaLia.etc.Misc;
import com.ZalsaLia.service.AlarmFreeCh1;
import com.ZalsaLia.view.About1;
import com.ZalsaLia.view.Epilougue;
import com.ZalsaLia.view.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	/**
	 * The page the epilogue's web view must load; the same string is fed to the client callbacks
	 * below.
	 */
	private static final String PAGE = "http://m.blog.example/sampleblog";

	@Test
	public void startShowsMenuAfterSplashAndSavesDefaults() throws Exception
	{
		Obbaiam menu = Host.menu();
		for (int id : new int[] {R.id.btnAbout, R.id.btnProfile, R.id.btnGallary, R.id.btnCall, R.id.btnSetup})
			assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
		// Starting the menu must also start the alarm service, read from the first service intent
		// the shadow recorded.
		assertEquals(AlarmFreeCh1.class.getName(), shadowOf(menu).getNextStartedService().getComponent().getClassName());

		assertTrue(menu.getFileStreamPath("obbaiamtime").exists());
		assertTrue(menu.getFileStreamPath("obbaiamposition").exists());
		// Reloading through LoadTime makes the loop check the slots as written to storage.
		Misc.getInstance().LoadTime(menu);
		// Default slots as {hour, minute}: 07:30, 12:00, 18:00 and 23:00, each switched on.
		int[][] defaults = {{7, 30}, {12, 0}, {18, 0}, {23, 0}};
		for (int i = 0; i < 4; i++)
		{
			DataTime dt = Misc.getInstance()._vecTime.get(i);
			assertEquals(defaults[i][0], dt.iHour);
			assertEquals(defaults[i][1], dt.iMin);
			assertTrue(dt.bStatus);
		}
	}

	@Test
	public void aboutOpensEpilogueWhichShowsProgressWhileItsPageLoads() throws Exception
	{
		Obbaiam menu = Host.menu();
		menu.findViewById(R.id.btnAbout).performClick();
		About1 about = Host.next(menu, About1.class);
		about.findViewById(R.id.btnEpilougue).performClick();
		Epilougue epilogue = Host.next(about, Epilougue.class);

		WebView web = epilogue.findViewById(R.id.webview_compontent);
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// No page really loads, so the client callbacks are called by hand; the latest dialog is
		// taken to be the progress that onPageStarted showed.
		client.onPageStarted(web, PAGE, null);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		client.onPageFinished(web, PAGE);
		assertFalse(progress.isShowing());

		epilogue.onBackPressed();
		assertTrue(epilogue.isFinishing());
		about.onBackPressed();
		assertTrue(about.isFinishing());
	}

	@Test
	public void pageErrorAlsoDismissesProgress() throws Exception
	{
		// Built directly, without the menu, since only the error path of the client is checked.
		Epilougue epilogue = Robolectric.buildActivity(Epilougue.class).setup().get();
		WebView web = epilogue.findViewById(R.id.webview_compontent);
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageStarted(web, PAGE, null);
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void profileOpensAndBackClosesIt() throws Exception
	{
		Obbaiam menu = Host.menu();
		menu.findViewById(R.id.btnProfile).performClick();
		Profile profile = Host.next(menu, Profile.class);
		assertFalse(profile.isFinishing());
		profile.onBackPressed();
		assertTrue(profile.isFinishing());
	}
}
