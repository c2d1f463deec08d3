/*
 * Abstract subtype of ProfileEvent without members, adding no state or behaviour of its own.
 */
package app.profile.nav;

public abstract class ScreenEvent extends ProfileEvent {
}
