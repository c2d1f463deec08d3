/*
 * Callback that receives the new search query string when it changes.
 */
package app.chat.callbacks;

public interface SearchQueryListener {
    void onQueryChanged(String query);
}
