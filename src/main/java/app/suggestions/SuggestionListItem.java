/*
 * Base for list rows, each carrying a viewType fixed at construction.
 */
package app.suggestions;

public abstract class SuggestionListItem {
    public final int viewType;

    public SuggestionListItem(int viewType) {
        this.viewType = viewType;
    }
}
