/*
 * An abstract route type with no members, for profile screens to extend.
 */
package app.profile;

public abstract class ProfileScreen extends ScreenRoute {
}
