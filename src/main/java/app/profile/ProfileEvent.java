/*
 * Marker interface declaring no members; OtherProfileViewModel implements it.
 */
package app.profile;

public interface ProfileEvent {
}
