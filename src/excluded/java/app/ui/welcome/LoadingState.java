/*
 * Provides one shared, field-less LoadingState request instance.
 */
package app.ui.welcome;

public final class LoadingState extends ViewModelRequest {
    public static final LoadingState INSTANCE = new LoadingState();
}
