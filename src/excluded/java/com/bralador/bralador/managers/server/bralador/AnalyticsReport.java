package com.bralador.bralador.managers.server.bralador;

import gf.b_2;

import java.util.Map;

public class AnalyticsReport {

    @b_2("eventName")
    public String eventName;

    @b_2("timestamp")
    public String timestamp;

    @b_2("parameters")
    public Map<String, Object> parameters;

    /**
     * Stores the given references as is, so later changes to the parameters map show here.
     */
    public AnalyticsReport(String eventName, String timestamp, Map<String, Object> parameters) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.parameters = parameters;
    }
}
