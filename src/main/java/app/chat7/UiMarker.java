/*
 * Interface with no members, usable only as a type to tag classes with.
 */
package app.chat7;

public interface UiMarker {
}
