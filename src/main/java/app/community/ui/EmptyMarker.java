/*
 * Provides two distinct marker instances of one type, told apart only by identity.
 */
package app.community.ui;

public final class EmptyMarker extends Marker {

    public static final EmptyMarker FIRST = new EmptyMarker();

    public static final EmptyMarker SECOND = new EmptyMarker();
}
