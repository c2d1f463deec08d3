package app.chat7;

/**
 * Base type for RefreshEvent, declaring no members itself.
 */
public abstract class RefreshEventBase {
}
