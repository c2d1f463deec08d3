/*
 * Phases of a conversations load, which the observer maps onto spinner, error, empty or list
 * views.
 */
package conversations;

public enum LoadState {
    INITIAL_LOADING,
    MORE_ITEMS_LOADING,
    LOAD_SUCCESS,
    LOAD_ERROR,
    NO_ITEMS
}
