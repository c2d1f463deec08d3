/*
 * Callbacks for an age prompt: one for closing as under 18, one for tapping above 18.
 */
package com.bralador.bralador.managers.server.user_journey;

public interface AgeRestrictionListener {

    void onUnder18Closed();
    void onAbove18Tapped();
}
