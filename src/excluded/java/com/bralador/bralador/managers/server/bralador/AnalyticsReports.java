package com.bralador.bralador.managers.server.bralador;

import gf.b_2;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsReports {

    @b_2("events")
    public List<AnalyticsReport> events = new ArrayList<>();

}
