/*
 * Lets the user pick a date and returns it through DateCallback when OK is pressed. onCreate
 * parses the initial year-month-day string into the shared year, month and day fields and starts
 * the DatePicker there. DateChangedListener then keeps those fields in step with the picker.
 */
package com.selvovan.managesystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;

import com.selvovan.managesystem.R;

/**
 * 带有确定按钮和取消按钮的日期选择对话框
 * 
 */
public class DatePickerDialog extends Dialog {

	private DatePicker datePicker;
	private Button okButton;
	private Button cancelButton;
	private Context context;

	/**
	 * month is held 1-based here, while the picker uses 0-based months. These defaults remain when
	 * the initial date does not have three parts.
	 */
	int  year = 1990, month = 1, day = 1;
	private String initialDate;
	
	/**
	 *  回调函数类型
	 */
	DateCallback callback;

	public DatePickerDialog(String initialDate, Context context, DateCallback callback, int theme) {
		super(context, theme);
		this.initialDate = initialDate;
		this.context = context;
		this.callback = callback;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.datepickerdialog);
		datePicker = (DatePicker) findViewById(R.id.dialog_datepicker);
		okButton = (Button) this.findViewById(R.id.ok_button);
		cancelButton = (Button) this.findViewById(R.id.cancel_button);
		
		// 初始日期格式为 年-月-日
		String[] ss = initialDate.split("-");

		// initialDate must be non-null, and a string that does not split into exactly three parts
		// keeps the defaults. A non-numeric part makes parseInt throw NumberFormatException.
		if (ss.length == 3) {
			year = Integer.parseInt(ss[0]);
			month = Integer.parseInt(ss[1]);
			day = Integer.parseInt(ss[2]);
		}
		
		okButton.setOnClickListener(new DateOkListener(this));
		cancelButton.setOnClickListener(new DateCancelListener(this));
		
		// Converts back to the picker's 0-based month, so month 3 becomes 2.
		datePicker.init(year, month - 1, day, new DateChangedListener(this));
	}
	
	/**
	 * Does nothing, so titles set on this dialog are dropped.
	 */
	@Override
	public void setTitle(CharSequence title) {}
}
