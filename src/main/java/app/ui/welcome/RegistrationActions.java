/*
 * Marker interface implemented by RegistrationController; it declares no methods.
 */
package app.ui.welcome;

public interface RegistrationActions {
}
