/*
 * Empty abstract base type, extended by IdleState and ReadyState.
 */
package app.chat7;

public abstract class UiState2 {
}
