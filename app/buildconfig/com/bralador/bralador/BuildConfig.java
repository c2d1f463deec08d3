package com.bralador.bralador;

/**
 * The build's settings, as the app's build generates them (filled in by Maven from app/pom.xml's
 * properties): only the fields the code reads.
 */
public final class BuildConfig {
    /** The realtime (Pusher) service's host. */
    public static final String PUSHER_URI = "${pusher.uri}";

    private BuildConfig() {
    }
}
