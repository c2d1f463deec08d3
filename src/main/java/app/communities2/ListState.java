package app.communities2;

/**
 * The state of home's community recommendations (InitialState, SuccessState, ErrorState), the
 * value of CommunitiesViewModel.uiState. Missing from the first commit; written from its subclasses.
 */
public abstract class ListState {
}
