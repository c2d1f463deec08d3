/*
 * Wraps a list of AnalyticsReport items under the JSON key "events"; a newly constructed instance
 * starts with an empty list.
 */
package com.bralador.bralador.managers.server.bralador;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsReports {

    @SerializedName("events")
    public List<AnalyticsReport> events = new ArrayList<>();

}
