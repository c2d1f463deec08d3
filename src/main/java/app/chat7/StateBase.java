package app.chat7;

/**
 * Base type for ErrorState2, declaring no members itself.
 */
public abstract class StateBase {
}
