/*
 * Back-button handler for the top bar. If the context it was built with is an Activity, a tap
 * finishes that Activity; for any other context, a tap does nothing.
 */
package com.selvovan.managesystem.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

class TopBarBackListener implements OnClickListener{
	final TopBarLayout layout;
	private final Context context;
	TopBarBackListener(TopBarLayout layout , Context context){
		this.layout = layout;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			activity.finish();
		}
		
	}
}
