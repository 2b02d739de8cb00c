/*
 * Dialog form of the first-launch date setup: it shows year, month and day pickers and hands the
 * result to its host through the FisrtSetDialogInterface callback instead of saving anything
 * itself. onCreate inflates the layout, then initialView binds the controls, sets the picker
 * ranges, attaches the month-length listener and styles the window. The host must set the callback
 * with setmFisrtSetDialogInterface before a button is pressed. OK builds a YYYYMMDD string and
 * calls saveLoveDate, cancel calls myDisPlayDialog, and neither button dismisses the dialog here,
 * so closing it is left to the host.
 */
package com.brivilix.souvenir.mywidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.example.swipetest.R;

/**
 * 
 * Class name : FirstSetDialog
 * 
 * 功能 : 用于设置初次打开程序时弹出对话框 。
 * 
 */
public class FirstSetDialog extends Dialog {
	
	/**
	 * theme is a style resource id passed straight to Dialog.
	 */
	public FirstSetDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * 重载的onCreate()方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstsetdialog);
		initialView();
	}
	/**
	 * 
	 * method name:initialView
	 * 
	 * 功能 : 用于初始化各个视图，并且实现对窗口进行设置。
	 *        
	 */
	private void initialView(){
		yearPicker=(NumberPicker)findViewById(R.id.yearPicker_fisrtset);
		monthPicker=(NumberPicker)findViewById(R.id.monthPicker_fisrtset);
		dayPicker=(NumberPicker)findViewById(R.id.dayPicker_fisrtset);
		Btn_OK=(Button)findViewById(R.id.ok_btn_fisrtset);
		Btn_Cancel=(Button)findViewById(R.id.cancel_btn_fisrtset);

        Btn_Cancel.setOnClickListener(mOnClickListener);
        Btn_OK.setOnClickListener(mOnClickListener);
		
		// These are the same ranges as the activity screens: four-digit years keep the string at
		// eight characters, and raising the minimums to 1 opens the pickers at year 2000, month 1,
		// day 1.
		yearPicker.setMaxValue(2020);
		yearPicker.setMinValue(1970);
		yearPicker.setValue(2000);
		monthPicker.setMaxValue(12);
		dayPicker.setMaxValue(31);
		dayPicker.setMinValue(1);
		monthPicker.setMinValue(1);		
		yearPicker.setOnValueChangedListener(mOnValueChangeListener);
		monthPicker.setOnValueChangedListener(mOnValueChangeListener);
		
		// The window gets its open and close animations from dialogWindowAnim, is placed in the
		// centre and has alpha 0.93 set on its attributes.
		dialogWindow=getWindow();
		dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
		dialogWindow.setGravity(Gravity.CENTER);//将对话框居中显示
		dialogWindow.getAttributes().alpha=0.93f; //设置透明度
        
	}
	
	/**
	 * 通过这个接口可以在主Activity和FirstSetDialog间进行回调，将父Activity的方法传给他，这样就可以调用父Activity
	 * 对UI的操作了。
	 */
	public interface FisrtSetDialogInterface{
		
		/**
		 * Receives the eight-digit YYYYMMDD string when OK is pressed; the implementer decides how
		 * to store it and whether to close the dialog.
		 */
		public void saveLoveDate(String dateStr);  //定义一个保存按键的事件响应传递，父活动实现该方法
		/**
		 * Called on cancel with no arguments; nothing is read from the pickers.
		 */
		public void myDisPlayDialog(); //定义一个点击取消按钮时触发的回调，父活动实现该方法
		
	}
	public FisrtSetDialogInterface getmFisrtSetDialogInterface() {
		return mFisrtSetDialogInterface;
	}
	public void setmFisrtSetDialogInterface(
			FisrtSetDialogInterface mFisrtSetDialogInterface) {
		this.mFisrtSetDialogInterface = mFisrtSetDialogInterface;
	}
	
	private View.OnClickListener mOnClickListener =new View.OnClickListener() {
		
		/**
		 * 按钮监听事件响应
		 */
		@Override
		public void onClick(View v) {
			// Builds the same format as the activities: a month or day below 10 gets a leading
			// zero, so 2005, 6, 9 gives "20050609".
			if(v.getId() == R.id.ok_btn_fisrtset){ //if is the ok button?
				String dateStr = String.valueOf(yearPicker.getValue()); //取年
				//取月
				if(monthPicker.getValue() < 10){
					dateStr = dateStr+"0"+ String.valueOf(monthPicker.getValue());			
				}else{
					dateStr = dateStr+ String.valueOf(monthPicker.getValue());
				}
				//取日
				if(dayPicker.getValue() < 10){
					dateStr = dateStr+"0"+ String.valueOf(dayPicker.getValue());			
				}else{
					dateStr = dateStr+String.valueOf(dayPicker.getValue());
				}
				
				mFisrtSetDialogInterface.saveLoveDate(dateStr); //保存本应用纪念日的第一天：恋爱纪念日
				
			}else{ //is cancel
			   // Any button other than OK is treated as cancel.
			   mFisrtSetDialogInterface.myDisPlayDialog();
			}
			
		}
	};
	
	/**
	 * 年或月改变时，按所选年月的天数重设日选择器的最大值（如2月只有28或29天），使不存在的日期无法选择
	 */
	private NumberPicker.OnValueChangeListener mOnValueChangeListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The month index is zero-based, hence the minus one; a leap-year February yields 29
			// days.
			Calendar calendar = new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
			dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
	};
	private NumberPicker yearPicker,monthPicker,dayPicker; //年月日三个滚动选择器
	private Button Btn_OK,Btn_Cancel; //对话框的确定和取消按钮
	private Window dialogWindow;  //对话框的窗口对象
	/**
	 * Stays null until the host sets it through the setter, and both button branches call through
	 * it.
	 */
	private FisrtSetDialogInterface mFisrtSetDialogInterface;  //定义一个回调接口对象
}
