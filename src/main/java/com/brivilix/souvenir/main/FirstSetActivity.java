/*
 * First-launch screen where the user picks one anniversary date, which is written to
 * SharedPreferences before moving on to MainActivity2. initialView binds the pickers and buttons,
 * sets the same ranges as the add screen and attaches a listener that caps the day picker at the
 * chosen month's length. The next button stores the date as YYYYMMDD under the key love_date in
 * the private preferences file Jinianri, while skip leaves that key unwritten. Both paths finish
 * this activity, so pressing back from the main screen does not return here.
 */
package com.brivilix.souvenir.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.example.swipetest.R;

/**
 * class name : FirstSetActivity
 * 
 * 功能 : 用于程序第一次开启时，使用户通过本Activity设置自己的纪念日日期 。
 * 
 */
public class FirstSetActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstset);
		initialView();
	}
	/**
	 * 初始化各个控件并绑定xml界面
	 */
	private void initialView(){
		yearPicker=(NumberPicker)findViewById(R.id.yearPicker_first_set);
		monthPicker=(NumberPicker)findViewById(R.id.monthPicker_first_set);
		dayPicker=(NumberPicker)findViewById(R.id.dayPicker_first_set);
		jumpBtn=(Button)findViewById(R.id.Btn_jump);
		nextBtn=(Button)findViewById(R.id.Btn_next);
		
		// The four-digit year range keeps the stored string at eight characters; for example 1999,
		// 12, 5 is saved as "19991205".
		yearPicker.setMaxValue(2020);
		yearPicker.setMinValue(1970);
		yearPicker.setValue(2000);
		monthPicker.setMaxValue(12);
		dayPicker.setMaxValue(31);
		dayPicker.setMinValue(1);
		monthPicker.setMinValue(1);		
		yearPicker.setOnValueChangedListener(mOnValueChangeListener);
		monthPicker.setOnValueChangedListener(mOnValueChangeListener);
		
		//为两个按钮设置事件监听器
		jumpBtn.setOnClickListener(mClickListener);
		nextBtn.setOnClickListener(mClickListener);
	
	}
	private void toast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	private View.OnClickListener mClickListener=new View.OnClickListener() {
		
		/**
		 * 重载按钮的监听事件响应函数
		 */
		@Override
		public void onClick(View v) {
			// Any button other than skip is handled as the next button.
			if(v.getId() != R.id.Btn_jump){ //用户点击的按钮不是跳过按钮，说明点击了下一步按钮
				yearStr = String.valueOf(yearPicker.getValue());
				if(monthPicker.getValue() < 10){
					monStr ="0"+ String.valueOf(monthPicker.getValue());			
				}else{
					monStr = String.valueOf(monthPicker.getValue());
				}
				if(dayPicker.getValue() < 10){
					dayStr ="0"+ String.valueOf(dayPicker.getValue());			
				}else{
					dayStr = String.valueOf(dayPicker.getValue());
				}
				//利用sharedPreferences保存用户设置的纪念日日期
				SharedPreferences mSharedPreferences=getSharedPreferences("Jinianri", Activity.MODE_PRIVATE);
				SharedPreferences.Editor mEditor = mSharedPreferences.edit();
				mEditor.putString("love_date", yearStr+monStr+dayStr);
				// commit writes synchronously, so the value is stored before the next screen is
				// started.
				mEditor.commit();
				toast("保存成功！");
				//确定后，直接跳转到主界面
				Intent intent=new Intent(FirstSetActivity.this,MainActivity2.class);
				startActivity(intent);
				finish();
			}else{
				//点击跳过按钮，不保存日期直接跳转到主界面
				Intent intent=new Intent(FirstSetActivity.this,MainActivity2.class);
				startActivity(intent);
				finish();
			}
		}
	};
	/**
	 * 年或月改变时，按所选年月的天数重设日选择器的最大值（如2月只有28或29天），使不存在的日期无法选择
	 */
	private NumberPicker.OnValueChangeListener mOnValueChangeListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The month index is zero-based in GregorianCalendar; April gives 30, so a selected
			// day of 31 drops to 30.
			Calendar calendar = new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
			dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
	};
	private NumberPicker yearPicker,monthPicker,dayPicker; //三个滚动选择器
	private Button jumpBtn,nextBtn;  //跳过和下一步两个按钮
	/**
	 * These are filled only by the next button and serve just to build the stored string.
	 */
	private String yearStr,monStr,dayStr;  //三个全局变量用于存放取出的值
	
	

}
