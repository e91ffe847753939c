/*
 * Share targets that ShareDialog reports, with CANCEL for its cancel button.
 */
package com.selvovan.managesystem.widget;

public enum SharePlatform {
	XINLANG,QQZONE,WX,CANCEL;
}
