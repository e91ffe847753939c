/*
 * Shows an empty-state block, an icon and a message, inflated from no_data_layout into this
 * LinearLayout. Only the (Context, AttributeSet) constructor inflates the layout and finds the
 * views. With the one-argument constructor iconView and messageView stay null, and
 * setIconTopMargin and setMessage then throw.
 */
package com.selvovan.managesystem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovan.managesystem.R;

public class NoDataLayout extends LinearLayout{
	
	private ImageView iconView;
	private TextView messageView;

	public NoDataLayout(Context context) {
		super(context);
	}
	
	public NoDataLayout(Context context, AttributeSet attrs){
		super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        View view = mInflater.inflate(R.layout.no_data_layout, this);
        messageView = (TextView)findViewById(R.id.message);
		iconView = (ImageView)view.findViewById(R.id.icon);
	}
	
	public void setIconTopMargin(int topMargin){
		// The cast requires the icon's parent to be a LinearLayout; only the top margin changes,
		// the other three are kept.
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)iconView.getLayoutParams();
		p.setMargins(p.leftMargin, topMargin, p.rightMargin, p.bottomMargin);
		// Setting the params again is what makes the new margin take effect in layout.
		iconView.setLayoutParams(p);
	}
	
	public void setMessage(CharSequence message){
		messageView.setText(message);
	}
}
