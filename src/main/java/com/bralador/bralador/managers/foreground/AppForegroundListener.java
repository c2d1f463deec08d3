/*
 * Callbacks for app foreground and background transitions; both default to no-ops, so implementers
 * override either.
 */
package com.bralador.bralador.managers.foreground;

public interface AppForegroundListener {


	default void onAppBecameForeground(){};

	default void onAppBecameBackground(){};
}
