/*
 * Main screen. On creation it reads the "Jinianri" preferences, and if there is no love_date key
 * it shows a FirstSetDialog that calls back into this activity through saveLoveDate or
 * myDisPlayDialog. Both callbacks dismiss the dialog, but only saveLoveDate stores the date. The
 * action bar's add item starts AddActivity for a result under REQUEST_ADD.
 */
package com.brivilix.souvenir.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.example.swipetest.R;
import com.brivilix.souvenir.mywidget.FirstSetDialog;

/**
 * class name : MainActivity2
 * 
 * 功能 : 程序的主界面。未设置恋爱纪念日时弹出设置对话框，操作栏可添加纪念日 。
 * 
 */
public class MainActivity2 extends Activity implements FirstSetDialog.FisrtSetDialogInterface {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSharedPreferences = getSharedPreferences("Jinianri", Activity.MODE_PRIVATE);
		//第一次设置时跳过了，弹出对话框让用户设置恋爱纪念日
		if(!mSharedPreferences.contains("love_date")){
			// The dialog field is set only on this path, so both callbacks depend on the dialog
			// having been created and shown here.
			mFirstSetDialog = new FirstSetDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
			mFirstSetDialog.setmFisrtSetDialogInterface(this);
			mFirstSetDialog.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.action_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.action_add){ //点击添加按钮，打开添加纪念日的界面
			startActivityForResult(new Intent(this, AddActivity.class), REQUEST_ADD);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 对话框点击确定：保存恋爱纪念日并关闭对话框
	 */
	@Override
	public void saveLoveDate(String dateStr) {
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putString("love_date", dateStr);
		// commit writes synchronously, so the key already exists when the dialog closes.
		mEditor.commit();
		mFirstSetDialog.dismiss();
	}

	/**
	 * 对话框点击取消：不保存，关闭对话框
	 */
	@Override
	public void myDisPlayDialog() {
		mFirstSetDialog.dismiss();
	}

	private static final int REQUEST_ADD = 1; //打开添加界面的请求码
	private SharedPreferences mSharedPreferences; //保存纪念日日期的sharedPreferences
	private FirstSetDialog mFirstSetDialog; //设置恋爱纪念日的对话框
}
