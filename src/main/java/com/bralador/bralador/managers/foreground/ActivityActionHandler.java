/*
 * Accepts ActivityActions to run on an activity; the two-argument form adds a surviveUpdate flag.
 */
package com.bralador.bralador.managers.foreground;

public interface ActivityActionHandler {

	void postActivityAction(ActivityAction activityAction);

	void postActivityAction(ActivityAction activityAction, boolean surviveUpdate);


}
