/*
 * Field-less fragment event; callers share the single static INSTANCE instead of creating new
 * ones.
 */
package app.suggestions;

public final class HideInfo extends FragmentEvent {
    public static final HideInfo INSTANCE = new HideInfo();
}
