/*
 * Stand-in for the Facebook SDK's SessionState (see Session): the states that the stand-in
 * session goes through.
 */
package com.facebook;

public enum SessionState {
	/**
	 * Two states only; the SDK also has OPENING and CLOSED.
	 */
	CREATED, OPENED
}
