/*
 * Receives the Items object picked in an IndustryDialog, typed as Object.
 */
package com.selvovan.managesystem.widget;

public interface IndustrySelectCallback{
	public void onSelected(Object itemObj);
}
