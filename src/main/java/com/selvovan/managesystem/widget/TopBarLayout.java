/*
 * Builds a screen's top bar from common_top_bar, with a left button, a title and a right button.
 * The (Context, AttributeSet) constructor inflates it, colors it select_tag_bkg_blue and gives the
 * left button a TopBarBackListener that setLeftClickListener can replace. The one-argument
 * constructor inflates nothing, leaving every view field null.
 */
package com.selvovan.managesystem.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovan.managesystem.R;

public class TopBarLayout extends LinearLayout{
	private View root;
	private TextView leftButton;
	private TextView titleView;
	private TextView rightButton;
	
	public TopBarLayout(Context context) {
		super(context);
	}

	public TopBarLayout(Context context,  AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this view as the root, inflate attaches the layout and returns this view, so root
		// and this are the same view.
		root = inflater.inflate(R.layout.common_top_bar, this);
		root.setBackgroundColor(getResources().getColor(R.color.select_tag_bkg_blue));
		
		leftButton = (TextView) findViewById(R.id.left_button);
		// The default back handler is set here, after leftButton is found, because
		// setLeftClickListener uses that field.
		setLeftClickListener(new TopBarBackListener(this, context));
		
		titleView = (TextView) root.findViewById(R.id.title);
		
		rightButton = (TextView) root.findViewById(R.id.right_button);
	}
	
	public TextView getLeftButton(){
		return leftButton;
	}
	
	public void setBackgroundArgb(int a, int r, int g, int b){
		// Color.argb packs the four channels, each expected in 0 to 255, into one color int.
		root.setBackgroundColor(Color.argb(a, r, g, b));
	}
	
	public void setLeftClickListener(OnClickListener listener){
		leftButton.setOnClickListener(listener);
	}
	
	public void setTitle(CharSequence text){
		titleView.setText(text);
	}

	public TextView getRightButton() {
		return rightButton;
	}
	
}
