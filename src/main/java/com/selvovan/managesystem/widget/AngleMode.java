package com.selvovan.managesystem.widget;

/**
 * Chooses how highlighted slices are drawn: SPAN shifts them outward, MAGTIME scales their
 * radius.
 */
public enum AngleMode {
	MAGTIME, SPAN;
}
