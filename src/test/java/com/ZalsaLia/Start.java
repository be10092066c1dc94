/*
 * Nothing here names the launcher class: it is resolved from the manifest's MAIN/LAUNCHER entry,
 * and the service class comes from the intent the activity recorded.
 */
package com.ZalsaLia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the Android host would: the launcher activity from the manifest, the service
 * it starts, then prints the menu and writes target/start.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Host.media();
		// setPackage limits resolution to this app, so resolveActivity returns its own launcher.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		// The intent gets the resolved class, so the activity's getIntent sees the component the
		// host would send.
		launcher.setClassName(app, info.activityInfo.name);
		Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

		Intent service = shadowOf(app).getNextStartedService();
		// startCommand(0, 1) passes no flags and start id 1, as on a first start.
		Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);

		View root = activity.getWindow().getDecorView();
		// Buttons stay hidden during the splash, and print skips hidden ones, so it would list
		// nothing any earlier.
		Host.waitUntilShown(activity.findViewById(R.id.btnAbout));
		print((ViewGroup) root);

		// The bitmap takes the size that setup already laid the decor view out to.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to target/start.png");
	}

	private static void print(ViewGroup group)
	{
		for (int i = 0; i < group.getChildCount(); i++)
		{
			View child = group.getChildAt(i);
			// A hidden button is skipped and not searched, since a Button is not a ViewGroup.
			if (child instanceof Button && child.isShown())
				System.out.println("[" + ((Button) child).getText() + "]");
			else if (child instanceof ViewGroup)
				print((ViewGroup) child);
		}
	}
}
