package app.errors;

/**
 * Base of the error types that an ErrorResult carries: NullErrorType (no throwable) and
 * ThrowableState (a caught throwable). It declares no members itself.
 */
public abstract class ModifierExtensions {
}
