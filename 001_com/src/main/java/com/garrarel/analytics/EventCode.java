/*
 * Named integer constants that can serve as the eventId argument of trackEvent.
 */
package com.garrarel.analytics;

public class EventCode {

	public static final int EVENT_CODE_1 = 100000100;

	public static final int EVENT_CODE_2 = 100000200;
	
	public static final int EVENT_CODE_3 = 100000300;

	public static final int EVENT_CODE_4 = 100000400;
}
