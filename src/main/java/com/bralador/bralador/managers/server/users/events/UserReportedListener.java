/*
 * Callback with no payload, signalling that a user was reported.
 */
package com.bralador.bralador.managers.server.users.events;

public interface UserReportedListener {

    void onUserReported();

}
