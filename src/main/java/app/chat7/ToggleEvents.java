/*
 * Two shared marker instances for showing and hiding, compared by identity.
 */
package app.chat7;

public final class ToggleEvents {
    public static final ToggleEvents ShowEvent = new ToggleEvents();

    public static final ToggleEvents HideEvent = new ToggleEvents();
}
