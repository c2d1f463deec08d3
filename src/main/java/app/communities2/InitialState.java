/*
 * Single ListState instance that uiState holds until the promoted communities load.
 */
package app.communities2;

public final class InitialState extends ListState {
    public static final InitialState instance = new InitialState();
}
