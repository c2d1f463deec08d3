/*
 * Four shared ProfileEvent constants; with no equals override they compare by identity, so each
 * differs from the others.
 */
package app.profile.nav;

public final class SimpleEvent extends ProfileEvent {
    public static final SimpleEvent FIRST = new SimpleEvent();
    public static final SimpleEvent SECOND = new SimpleEvent();
    public static final SimpleEvent THIRD = new SimpleEvent();
    public static final SimpleEvent FOURTH = new SimpleEvent();
}
