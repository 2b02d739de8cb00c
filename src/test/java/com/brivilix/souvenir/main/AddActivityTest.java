/*
 * Robolectric tests for AddActivity. addDay fills the title and the three number pickers and
 * clicks confirm. storedDays reads the days table back through DataBaseHelper as "title date"
 * strings. The tests check that confirm stores a row with the date packed as eight digits and
 * finishes with RESULT_OK, that an empty title shows a toast and stores nothing, that cancel
 * stores nothing, and that the up arrow leads to MainActivity2.
 */
package com.brivilix.souvenir.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.brivilix.souvenir.database.DataBaseHelper;
import com.example.swipetest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

	/** 在添加界面填写标题和日期，点击确定 */
	private AddActivity addDay(String title, int year, int month, int day) {
		AddActivity activity = Robolectric.buildActivity(AddActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.titleEdit)).setText(title);
		((NumberPicker) activity.findViewById(R.id.yearPicker)).setValue(year);
		((NumberPicker) activity.findViewById(R.id.monthPicker)).setValue(month);
		((NumberPicker) activity.findViewById(R.id.dayPicker)).setValue(day);
		activity.findViewById(R.id.Btn_AddSure).performClick();
		return activity;
	}

	/** 数据库中保存的纪念日，每行为 "标题 日期" */
	private List<String> storedDays(Activity activity) {
		List<String> rows = new ArrayList<String>();
		DataBaseHelper helper = new DataBaseHelper(activity);
		Cursor cursor = helper.getReadableDatabase()
				.rawQuery("SELECT title, date FROM days ORDER BY _id", null);
		while (cursor.moveToNext()) {
			rows.add(cursor.getString(0) + " " + cursor.getString(1));
		}
		cursor.close();
		helper.close();
		return rows;
	}

	@Test
	public void sureStoresEachDayWithItsDate() {
		AddActivity first = addDay("相识", 1999, 3, 7);
		assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
		assertTrue(first.isFinishing());

		AddActivity second = addDay("生日", 2010, 12, 25);
		assertTrue(second.isFinishing());

		List<String> expected = new ArrayList<String>();
		// Month and day are zero-padded: the values 1999, 3 and 7 must become 19990307.
		expected.add("相识 19990307");
		expected.add("生日 20101225");
		// Both activities in this test share one application context and so one database file,
		// which is why the second can read both rows.
		assertEquals(expected, storedDays(second));
	}

	@Test
	public void emptyTitleStoresNothingAndStaysOpen() {
		AddActivity activity = addDay("", 2000, 1, 1);

		assertEquals("乖乖，标题怎么为空呢？！", ShadowToast.getTextOfLatestToast());
		// The activity does not finish, so the user stays on the form to correct the title.
		assertFalse(activity.isFinishing());
		assertTrue(storedDays(activity).isEmpty());
	}

	@Test
	public void cancelStoresNothing() {
		AddActivity activity = Robolectric.buildActivity(AddActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.titleEdit)).setText("相识");
		activity.findViewById(R.id.Btn_AddCancel).performClick();

		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		assertTrue(storedDays(activity).isEmpty());
	}

	@Test
	public void upArrowLeadsBackToMainScreen() {
		AddActivity activity = Robolectric.buildActivity(AddActivity.class).setup().get();

		assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(MainActivity2.class.getName(),
				activity.getParentActivityIntent().getComponent().getClassName());
	}
}
