/*
 * Holds, per screen context, four java.text date patterns, one for each time range: today, this
 * week, this year and earlier. For example, "hh:mm a" renders as 03:07 PM.
 */
package com.bralador.bralador.managers.date_format;

public enum DateFormatInfo {
    CHAT_MESSAGE("hh:mm a", "EEE hh:mm a", "MMM dd hh:mm a", "MM-dd-yy hh:mm a"),
    CONVERSATION("hh:mm a", "EEE", "dd MMM", "MM-dd-yy"),
    HELPERS_FEED("hh:mm a", "EEE", "dd MMM", "MM-dd-yy");

    public String today;
    public String thisWeek;
    public String thisYear;
    public String previousYear;

    DateFormatInfo(String today, String thisWeek, String thisYear, String previousYear) {
        this.today = today;
        this.thisWeek = thisWeek;
        this.thisYear = thisYear;
        this.previousYear = previousYear;
    }
}
