/*
 * A view model that holds a user repository and a logging facade plus two single-delivery event
 * holders, uiState and eventChannel; construction rejects null dependencies, then sets the error
 * state inherited from ScopedViewModel to the no-error result.
 */
package app.birthdate;

import java.util.Objects;

import app.chat6.UserRepository;
import app.chat7.NoErrorResult;
import app.chat7.ScopedViewModel;
import app.feature.SingleLiveEvent;
import logging.LogFacade;

public final class DeleteBirthDateBottomSheetViewModel extends ScopedViewModel {

    public final String tag = "DeleteBirthDateBottomSheetViewModel";
    public final UserRepository repository;
    public final LogFacade dispatchers;

    public final SingleLiveEvent uiState = new SingleLiveEvent();

    public final SingleLiveEvent eventChannel = new SingleLiveEvent();

    public DeleteBirthDateBottomSheetViewModel(UserRepository repository, LogFacade dispatchers) {
        super();
        this.repository = Objects.requireNonNull(repository);
        this.dispatchers = Objects.requireNonNull(dispatchers);
        // Start with no error shown
        errorState.update(NoErrorResult.INSTANCE);
    }
}
