/*
 * An onboarding state with no data, shared as the single INSTANCE.
 */
package app.onboarding;

public final class ErrorState extends OnBoardingState {
    public static final ErrorState INSTANCE = new ErrorState();
}
