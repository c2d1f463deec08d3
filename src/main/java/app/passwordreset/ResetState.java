package app.passwordreset;

/**
 * Base type of the states of the reset password flow.
 */
public abstract class ResetState {
}
