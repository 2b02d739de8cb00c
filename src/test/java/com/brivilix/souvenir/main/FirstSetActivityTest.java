/*
 * Robolectric tests for the start screen FirstSetActivity. launch first checks that the package's
 * launcher intent targets that activity, then starts it with that intent. One test picks a date
 * and clicks next, expecting "19990307" under love_date plus a success toast. The other clicks
 * jump and expects no key. Both tests expect MainActivity2 to start and the start screen to
 * finish.
 */
package com.brivilix.souvenir.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.NumberPicker;

import com.example.swipetest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstSetActivityTest {

	/** 清单中的启动界面，和程序开启时一样由启动 Intent 打开 */
	private FirstSetActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// This check fails if the manifest's launcher entry points to another activity, so the
		// tests follow the real start-up path.
		assertEquals(FirstSetActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(FirstSetActivity.class, launcher).setup().get();
	}

	private SharedPreferences prefs(Activity activity) {
		// Uses the same file name and mode as MainActivity2, so a date saved here stops the dialog
		// from appearing there.
		return activity.getSharedPreferences("Jinianri", Activity.MODE_PRIVATE);
	}

	private void assertMainStarted(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nextStoresPickedDateAndOpensMainScreen() {
		FirstSetActivity activity = launch();
		((NumberPicker) activity.findViewById(R.id.yearPicker_first_set)).setValue(1999);
		((NumberPicker) activity.findViewById(R.id.monthPicker_first_set)).setValue(3);
		((NumberPicker) activity.findViewById(R.id.dayPicker_first_set)).setValue(7);
		activity.findViewById(R.id.Btn_next).performClick();

		assertEquals("19990307", prefs(activity).getString("love_date", null));
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		assertMainStarted(activity);
	}

	@Test
	public void jumpStoresNothingAndOpensMainScreen() {
		FirstSetActivity activity = launch();
		activity.findViewById(R.id.Btn_jump).performClick();

		assertFalse(prefs(activity).contains("love_date"));
		assertMainStarted(activity);
	}
}
