/*
 * Receives the MemberCategoryItem picked in a MemberCategoryDialog, typed as Object.
 */
package com.selvovan.managesystem.widget;

public interface MemberCategorySelectCallback{
	public void onSelected(Object itemObj);
}
