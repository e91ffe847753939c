/*
 * Dialog with three buttons from the three_button_dialog layout, each calling one
 * ThreeButtonCallback method and then closing the dialog: the first calls onPositive, the second
 * onNeutral and the third onNegative.
 */
package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.selvovan.managesystem.R;

public class ThreeButtonDialog extends Dialog {

	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	ThreeButtonCallback listener;

	private Context context;

	public ThreeButtonDialog(Context context, ThreeButtonCallback listener,
			int theme) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.three_button_dialog);
		// The buttons exist only after setContentView, so they are looked up and wired here in
		// onCreate rather than in the constructor.
		firstButton = (Button) this.findViewById(R.id.first);
		secondButton = (Button) this.findViewById(R.id.second);
		thirdButton = (Button) this.findViewById(R.id.third);
		firstButton.setOnClickListener(new FirstButtonListener(this));
		secondButton.setOnClickListener(new SecondButtonListener(this));
		thirdButton.setOnClickListener(new ThirdButtonListener(this));
	}

}
