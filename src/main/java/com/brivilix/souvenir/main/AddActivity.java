/*
 * Lets the user name a new commemoration day and pick its date on three number pickers, then
 * stores it through DataBaseHelper and closes. onCreate binds the views, sets the picker ranges
 * and attaches two shared listeners: one keeps the day picker's upper bound equal to the chosen
 * month's length, the other handles the confirm and cancel buttons. On confirm, dateStrProcess
 * reads the pickers into an eight-digit YYYYMMDD string and addDaysToDB saves it with the title.
 * The result code tells the calling activity whether a record was added.
 */
package com.brivilix.souvenir.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.example.swipetest.R;
import com.brivilix.souvenir.database.DataBaseHelper;
import com.brivilix.souvenir.database.Days;

/**
 * class name : AddActivity
 * 功能：用于为新添加的纪念日命名，指定日期，保存并退出活动
 * 
 */
public class AddActivity extends Activity {

	/**
	 * 重载的回调函数,绑定视图，指定事件监听器
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		yearPicker=(NumberPicker)findViewById(R.id.yearPicker);
		monthPicker=(NumberPicker)findViewById(R.id.monthPicker);
		dayPicker=(NumberPicker)findViewById(R.id.dayPicker);
		Btn_AddCancel=(Button)findViewById(R.id.Btn_AddCancel);
		Btn_AddSure=(Button)findViewById(R.id.Btn_AddSure);
		titleEditText=(EditText)findViewById(R.id.titleEdit);
		
		// A 1970 to 2020 year range always gives four digits, so the date string is always eight
		// characters. Setting the month and day minimums to 1 also lifts their starting value to
		// 1, so the form opens on year 2000, month 1, day 1, and the initial day maximum of 31
		// fits January.
		yearPicker.setMaxValue(2020);
		yearPicker.setMinValue(1970);
		yearPicker.setValue(2000);
		monthPicker.setMaxValue(12);
		dayPicker.setMaxValue(31);
		dayPicker.setMinValue(1);
		monthPicker.setMinValue(1);	
		// Only year and month changes alter the number of days in a month, so the day picker gets
		// no listener.
		yearPicker.setOnValueChangedListener(mOnValueChangeListener);
		monthPicker.setOnValueChangedListener(mOnValueChangeListener);
		
        Btn_AddCancel.setOnClickListener(mOnClickListener);
        Btn_AddSure.setOnClickListener(mOnClickListener);
        
	}
	/**
	 * 弹出一个Toast提醒信息
	 * 
	 * @param msg
	 *            输入一个字符串作为要弹出提醒的信息
	 */
	private void toast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * 
	 * method name:addDaysToDB
	 * 
	 * 功能 : 将用户编辑的Days类的对象保存到数据库中
	 * 
	 * @param titleStr
	 *            输入一个字符串，作为用户输入的标题
	 * @param dateStr
	 *            输入一个字符串，用户指定的纪念日日期
	 */
	private void addDaysToDB(String titleStr, String dateStr) {

		// A new helper is created on each save, and the Days object takes the title and YYYYMMDD
		// string as given.
		Days days = new Days(titleStr, dateStr);
		mDataBaseHelper = new DataBaseHelper(this);
		mDataBaseHelper.addDays(days);
	}
	/**
	 * 
	 * method name:dateStrProcess
	 * 
	 * 功能 : 用于将用户指定的日期经过处理转换成固定的八位数字格式：YYYYMMDD (当输入的月或日为个位数时补0)
	 * 
	 * @return String 返回处理之后的日期 字符串
	 */
	private String dateStrProcess(){
		
		String dateStr = String.valueOf(yearPicker.getValue());   //取得选择器的年份值
		//取月份值
		if (monthPicker.getValue() < 10) {
			dateStr = dateStr + "0" + String.valueOf(monthPicker.getValue());
		} else {
			dateStr = dateStr + String.valueOf(monthPicker.getValue());
		}
		//取日期值
		if (dayPicker.getValue() < 10) {
			dateStr = dateStr + "0" + String.valueOf(dayPicker.getValue());
		} else {
			dateStr = dateStr + String.valueOf(dayPicker.getValue());
		}
		return dateStr;
	}
	
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.Btn_AddSure){ //点击确定按钮
				String titleStr = titleEditText.getText().toString();  //取得编辑框里的标题
				String dateStr = dateStrProcess(); //调用私有的函数，对用户指定的日期做处理
				// Only an empty string is refused, so a title of spaces passes; the activity stays
				// open so the user can correct it.
				if(titleStr.isEmpty()){
					toast("乖乖，标题怎么为空呢？！");//标题为空弹出提醒
				}else{
					addDaysToDB(titleStr,dateStr);
					// setResult comes before finish so the caller's onActivityResult receives
					// RESULT_OK.
					setResult(RESULT_OK);   //用户输入标题正常，添加数据到数据库，返回执行成功的状态码
					finish();
				}			
			}else{
				// Any click other than the confirm button counts as cancel and saves nothing.
				setResult(RESULT_CANCELED); //用户点击取消按钮，返回取消的状态码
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
			// GregorianCalendar months are zero-based, hence the minus one. February 2000 gives 29
			// and February 2001 gives 28; a selected day above the new maximum is lowered to it by
			// the picker.
			Calendar calendar = new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
			dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
	};
	 private Button Btn_AddCancel,Btn_AddSure;  //私有的取消和确定按钮

	 private EditText titleEditText;//私有的标题输入框
	 private NumberPicker yearPicker,monthPicker,dayPicker; //私有的年月日选择器
	 private DataBaseHelper mDataBaseHelper; //私有的数据库管理器
	
	
	

}
