/*
 * Retry progress state with no fields, shared through INSTANCE.
 */
package app.midezo.progress;

public final class RetryState extends ProgressState {

    public static final RetryState INSTANCE = new RetryState();
}
