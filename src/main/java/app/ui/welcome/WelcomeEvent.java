/*
 * Abstract base class with no members that subclasses can extend.
 */
package app.ui.welcome;

public abstract class WelcomeEvent {
}
