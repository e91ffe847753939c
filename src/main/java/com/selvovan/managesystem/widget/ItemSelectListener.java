/*
 * Callback that receives the item chosen in a selection dialog, passed as Object.
 */
package com.selvovan.managesystem.widget;

public interface ItemSelectListener {
	public void onItemSelected(Object shop);
}
