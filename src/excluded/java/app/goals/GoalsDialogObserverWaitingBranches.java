// Not compiled. Kind 1 of app/goals/GoalsDialogObserver.java (src/main/java), moved here verbatim: it opens
// GoalEditDeleteDialogFragment, which waits in src/excluded/java (its view model and listeners are not built).
// It observes ProfileUserGoalsViewModel.localNavigation, which only my own profile's achieved goals emit.
// It goes back into GoalsDialogObserver.onChanged when the sheet builds.
package app.goals;

final class GoalsDialogObserverWaitingBranches {
    void onChanged(Object o) {
        switch (this.kind) {
            default:
                {
                    // Any other kind opens the edit/delete dialog for the selected goal. A null
                    // selectedGoal opens nothing.
                    EditGoalScreenState screenState = (EditGoalScreenState) o;
                    screenState.getClass();
                    if (screenState instanceof EditGoalScreenState) {
                        SelectedGoal selectedGoal = screenState.selectedGoal;
                        if (selectedGoal != null) {
                            boolean cantDeleteGoal = screenState.cantDeleteGoal;
                            String goalId = selectedGoal.getId();
                            String goalTitle = selectedGoal.getGoalTitle();
                            // Id and title must be non-null. getClass throws NullPointerException
                            // before the dialog is built.
                            goalId.getClass();
                            goalTitle.getClass();
                            GoalEditDeleteDialogFragment dialogFragment = new GoalEditDeleteDialogFragment();
                            Bundle bundle = new Bundle();
                            // These keys must match what GoalEditDeleteDialogFragment reads from
                            // its arguments.
                            bundle.putString("user_goal_id", goalId);
                            bundle.putString("goal_title", goalTitle);
                            bundle.putBoolean("cant_delete_goal", cantDeleteGoal);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(this.fragment.getChildFragmentManager(), "GoalEditDeleteDialogFragment");
                        }
                    } else {
                        ErrorReporter.reportUnexpectedState();
                    }
                    return;
                }
        }
    }
}
