package app.country.ui;

/**
 * Has no state of its own, so one shared INSTANCE serves every caller.
 */
public final class CountryListDefaults extends GoalRow {
    public static final CountryListDefaults INSTANCE = new CountryListDefaults();
}
