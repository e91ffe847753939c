package com.selvovan.managesystem.widget;

/**
 * Chooses how slices with r.n() set are drawn: SPAN shifts them outward, MAGTIME scales their
 * radius.
 */
public enum AngleMode {
	MAGTIME, SPAN;
}
