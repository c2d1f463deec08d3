package app.chat7;

/**
 * Base type for ResetEvents, declaring no members itself.
 */
public abstract class ResetEventBase {
}
