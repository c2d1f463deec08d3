/*
 * Memberless base type of the navigation requests held in communityState.
 */
package app.communities2;

public abstract class UiState {
}
