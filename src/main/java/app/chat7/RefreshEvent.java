/*
 * A single shared RefreshEvent instance, held in RefreshAction.
 */
package app.chat7;

public final class RefreshEvent extends RefreshEventBase {
    public static final RefreshEvent RefreshAction = new RefreshEvent();
}
