/*
 * Base for rows in the country list; each row carries a title string.
 */
package app.country;

public abstract class CountryListItem {
    public final String title;
    public CountryListItem(String title) {
        this.title = title;
    }
}
