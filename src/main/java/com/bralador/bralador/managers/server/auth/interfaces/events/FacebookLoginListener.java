/*
 * Callback with a single no-argument notice of a failed Facebook login.
 */
package com.bralador.bralador.managers.server.auth.interfaces.events;

public interface FacebookLoginListener {
    void onFacebookLoginFailed();
}
