package app.chat6;

/**
 * A marker interface.
 */
public interface Tagged {}
