/*
 * An onboarding state with no data, shared as the single INSTANCE.
 */
package app.onboarding;

public final class InitialState extends OnBoardingState {
    public static final InitialState INSTANCE = new InitialState();
}
