package com.bralador.bralador.config;

/** Marker shared by the managers, auth flows and network clients; its implementers read no member. */
public interface Constants {
    long ONE_MINUTES_IN_MILLIS = 60 * 1000L;
    long FIVE_MINUTES_IN_MILLIS = 5 * ONE_MINUTES_IN_MILLIS;
}
