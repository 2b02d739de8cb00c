/*
 * Robolectric tests for MainActivity2 and its first-set dialog. openDialog builds the activity
 * with no stored love_date and returns the FirstSetDialog it shows. The tests check that OK saves
 * the picked date as eight digits and closes the dialog, that cancel closes it without saving,
 * that a stored date means no dialog, and that the add menu item starts AddActivity for a result.
 */
package com.brivilix.souvenir.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.NumberPicker;

import com.brivilix.souvenir.mywidget.FirstSetDialog;
import com.example.swipetest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Jinianri", Activity.MODE_PRIVATE);
	}

	/** 未保存恋爱纪念日时，主界面弹出设置对话框 */
	private Dialog openDialog() {
		// setup drives the activity through onCreate, where the dialog appears because each test
		// starts with empty preferences.
		Robolectric.buildActivity(MainActivity2.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FirstSetDialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void okStoresPickedLoveDateAndClosesDialog() {
		Dialog dialog = openDialog();
		((NumberPicker) dialog.findViewById(R.id.yearPicker_fisrtset)).setValue(2012);
		((NumberPicker) dialog.findViewById(R.id.monthPicker_fisrtset)).setValue(11);
		((NumberPicker) dialog.findViewById(R.id.dayPicker_fisrtset)).setValue(25);
		dialog.findViewById(R.id.ok_btn_fisrtset).performClick();

		assertEquals("20121125", prefs().getString("love_date", null));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelClosesDialogAndStoresNothing() {
		Dialog dialog = openDialog();
		dialog.findViewById(R.id.cancel_btn_fisrtset).performClick();

		assertFalse(prefs().contains("love_date"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void noDialogWhenLoveDateIsStored() {
		// Writing the key before building the activity makes onCreate skip the dialog, so
		// ShadowDialog has none to report.
		prefs().edit().putString("love_date", "19990307").commit();
		Robolectric.buildActivity(MainActivity2.class).setup();

		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void addItemOpensAddScreen() {
		prefs().edit().putString("love_date", "19990307").commit();
		MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
		// RoboMenu gives the activity a menu to inflate into, so the add item can be found and
		// passed straight to onOptionsItemSelected.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		MenuItem add = menu.findItem(R.id.action_add);
		assertTrue(activity.onOptionsItemSelected(add));

		assertEquals(AddActivity.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}
}
