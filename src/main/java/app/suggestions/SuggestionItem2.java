package app.suggestions;

/**
 * Base for list rows. Its viewType drives getItemViewType: 0 is a header, 1 is a suggestion.
 */
public abstract class SuggestionItem2 {
    public final int viewType;

    public SuggestionItem2(int viewType) {
        this.viewType = viewType;
    }
}
