/*
 * Holds four date patterns per screen, which DateFormatter.formatRelativeTime picks between by
 * recency: today, the past week, the same year, or anything older.
 */
package util.date;

public enum DateFormatStyle {
    CHAT_MESSAGE("hh:mm a", "EEE hh:mm a", "MMM dd hh:mm a", "MM-dd-yy hh:mm a"),
    COMMUNITY_MESSAGE("hh:mm a", "EEEE", "MMM dd", "MMM yyyy"),
    CONVERSATION("hh:mm a", "EEE", "dd MMM", "MM-dd-yy"),
    HELPERS_FEED("hh:mm a", "EEE", "dd MMM", "MM-dd-yy");

    /**
     * These fields are public and not final, so assigning one changes that pattern for every user
     * of the constant.
     */
    public String previousYear;
    public String thisWeek;
    public String thisYear;
    public String today;

    DateFormatStyle(String today, String thisWeek, String thisYear, String previousYear) {
        this.today = today;
        this.thisWeek = thisWeek;
        this.thisYear = thisYear;
        this.previousYear = previousYear;
    }
}
