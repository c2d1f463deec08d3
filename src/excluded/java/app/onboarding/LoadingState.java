/*
 * An onboarding state with no data, shared as the single INSTANCE.
 */
package app.onboarding;

public final class LoadingState extends OnBoardingState {
    public static final LoadingState INSTANCE = new LoadingState();
}
