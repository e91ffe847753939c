/*
 * Builds a number stepper from plus_minus_view: a minus image, an editable value and a plus image,
 * each wired to a listener that receives this view. The text starts at "0". setNumber replaces
 * that text, while setValue only stores the int field and leaves the shown text as it is. getText
 * returns the raw text, which need not be a number.
 */
package com.selvovan.managesystem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvovan.managesystem.R;

public class PlusMinusView extends LinearLayout{
	
	int value;
	ValueChangeListener changeListener;
	
	ImageView minusButton;
	EditText valueEdit;
	private ImageView plusButton;

	public PlusMinusView(Context context) {
		super(context);
		initView(context);
	}

	public PlusMinusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view= factory.inflate(R.layout.plus_minus_view, this);
		
		minusButton = (ImageView) findViewById(R.id.minus);
        valueEdit = (EditText) view.findViewById(R.id.value_edit);
        minusButton.setOnClickListener(new MinusClickListener(this));
        // The watcher is added before the text is set, so the starting "0" already passes through
        // ValueTextWatcher.
        valueEdit.addTextChangedListener(new ValueTextWatcher(this));
        
        plusButton = (ImageView) view.findViewById(R.id.plus);
        plusButton.setOnClickListener(new PlusClickListener(this));
        valueEdit.setText("0");
	}
	
	public String getText(){
		return valueEdit.getText().toString();
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	/**
	 * This goes through the text, so the watcher sees the change.
	 */
	public void setNumber(long value){
		valueEdit.setText(String.valueOf(value));
	}
	
	public void setChangeListener(ValueChangeListener l){
		this.changeListener = l;
	}
}
