package com.bralador.bralador.config;

/** Marker shared by the managers, auth flows and network clients; its implementers read no member. */
public interface Constants {
}
