/*
 * An abstract base with no members, serving as the common type of the marker singletons.
 */
package app.community.ui;

public abstract class Marker {
}
