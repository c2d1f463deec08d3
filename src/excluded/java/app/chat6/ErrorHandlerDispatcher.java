/*
 * Routes an uncaught coroutine failure to one of fourteen owners, each reached through its own
 * constructor, which stores the owner in target and a matching code in type. When a coroutine that
 * has this element in its context fails, handleException switches on type, casts target back to
 * the class that constructor accepted, and reacts for that owner. Most branches only log through
 * the owner's logger under a tag. Others also push an error or a reset state into the owner's
 * observable holders. Both fields are fixed at construction, so the cast in each branch matches
 * the stored object.
 */
package app.chat6;

import java.io.IOException;

import app.goals2.GoalsError;
import app.questionnaire.QuestionnaireViewModel;
import chat5.ChatRepository2;
import app.result.CommunitiesViewModel;
import communities.CommunityLoadError;
import app.journey.checkup.JourneyCheckupViewModel;
import locations.LocationDeleteViewModel;
import media.MediaUploadViewModel;
import media.UploadStatus;
import params.EventParams;
import app.recommendations.RecommendationsBarViewModel;
import app.chat7.ChatListViewModel;
import app.chat7.ConversationsViewModel;
import screens.ErrorResult;
import app.chat7.JourneyViewModel;
import app.chat7.ThrowableState;
import tracker.JourneyTracker;
import updates.UpdateCoordinator;
import updates.UpdateError;

/**
 * Registered under CoroutineExceptionHandler.Key, so it fills the exception-handler slot of a
 * coroutine context, and a later element with the same key replaces it when contexts are combined.
 */
public final class ErrorHandlerDispatcher extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    // Selects which owner this handler reports errors for.
    public final int type;
    /**
     * Typed as Object; only the branch chosen by type knows its real class, so type and target
     * must always be set as a pair, as every constructor here does.
     */
    public final Object target;

    /**
     * Each constructor passes the handler key to the base class and pairs one owner class with one
     * code; this one uses 8.
     */
    public ErrorHandlerDispatcher(JourneyCheckupViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 8;
        this.target = viewModel;
    }

    /**
     * The context argument is not read, and no branch rethrows the throwable, so the failure is
     * fully handled here.
     */
    @Override
    public void handleException(Throwable throwable, kotlin.coroutines.CoroutineContext context) {
        switch (this.type) {
            case 0: {
                UserRepository this_ = (UserRepository) target;
                logging.LogFacade logFacade = this_.logger;
                String name = UserRepository.class.getSimpleName();
                logFacade.error(name, EventParams.concat("An error occurred when invalidating user: ", throwable));
                // After the text message, the throwable itself also goes to logThrowable, so it is
                // recorded both as a message and as an exception.
                logFacade.logThrowable(throwable);
                return;
            }
            case 1: {
                CommunitiesViewModel this_ = (CommunitiesViewModel) target;
                CommunityLoadError errorResult = new CommunityLoadError(throwable);
                flow.MutableLiveState state = this_.communityState;
                // getClass() serves only as a null check: a null state throws NullPointerException
                // before updateState is reached.
                state.getClass();
                // Replaces the community state with a CommunityLoadError that wraps the throwable;
                // the first argument is always null here.
                state.updateState(null, errorResult);
                return;
            }
            case 2: {
                ConversationsViewModel this_ = (ConversationsViewModel) target;
                logging.LogFacade logFacade = this_.analyticsTracker;
                String tag = this_.tag;
                // Fails with NullPointerException at this point if tag is null, rather than
                // somewhere inside the logger.
                tag.getClass();
                logFacade.error(tag, "Failed to hide conversation ", throwable);
                return;
            }
            case 3: {
                ChatListViewModel this_ = (ChatListViewModel) target;
                logging.LogFacade logFacade = this_.logger;
                String tag = this_.tag;
                tag.getClass();
                logFacade.error(tag, "Error when save feedback", throwable);
                return;
            }
            case 4: {
                JourneyViewModel this_ = (JourneyViewModel) target;
                logging.LogFacade logFacade = this_.analytics;
                String name = JourneyViewModel.class.getSimpleName();
                // Only toString() is logged, which gives the class name and message but no stack
                // trace.
                String errorMsg = throwable.toString();
                logFacade.error(name, errorMsg);
                // The ThrowableState carries null, not the throwable, so observers of
                // resultLiveData learn that loading failed but not why.
                ThrowableState errorState = new ThrowableState(null);
                ErrorResult errorResult = new ErrorResult(errorState);
                // postValue can be called off the main thread; LiveData delivers the value on the
                // main thread, and if several posts come quickly, only the latest is delivered.
                this_.resultLiveData.postValue(errorResult);
                return;
            }
            case 5:
                ((app.goals2.GoalsStateStore) target).emitState(new GoalsError(throwable));
                return;
            case 6: {
                ChatRepository2 this_ = (ChatRepository2) target;
                this_.messageCache.error(this_.tag, "Failed to update Chats by other user Id", throwable);
                return;
            }
            case 7: {
                UpdateCoordinator this_ = (UpdateCoordinator) target;
                // The incoming throwable is dropped; the coordinator receives a fresh IOException
                // wrapped in an UpdateError, so every failure reported from here looks like an I/O
                // error.
                IOException ioException = new IOException();
                UpdateError updateError = new UpdateError(ioException, null, 6);
                UpdateCoordinator.onError(this_, updateError);
                return;
            }
            case 8: {
                JourneyCheckupViewModel this_ = (JourneyCheckupViewModel) target;
                this_.analytics.error(this_.tag, "Failed to retrieve life challenges or my User Journeys", throwable);
                return;
            }
            case 9: {
                JourneyTracker this_ = (JourneyTracker) target;
                this_.analytics.error(this_.tag, "Failed to retrieve life challenge or my User Journeys", throwable);
                return;
            }
            case 10: {
                LocationDeleteViewModel this_ = (LocationDeleteViewModel) target;
                this_.logger.error(this_.tag, "Failed to delete location", throwable);
                // The localized message can be null when the throwable has none. The ErrorResult
                // posted next carries the throwable itself, unlike the one in case 4.
                this_.messageLiveData.postValue(throwable.getLocalizedMessage());
                ThrowableState errorState = new ThrowableState(throwable);
                ErrorResult errorResult = new ErrorResult(errorState);
                this_.resultLiveData.postValue(errorResult);
                return;
            }
            case 11: {
                MediaUploadViewModel this_ = (MediaUploadViewModel) target;
                Boolean falseValue = Boolean.FALSE;
                // Loading is switched off first, then the failure is logged, and
                // UploadStatus.INSTANCE is posted last as the upload's outcome.
                this_.loadingLiveData.postValue(falseValue);
                String mediaUpload = MediaUploadViewModel.class.getSimpleName();
                String failedMsg = "Failed to upload media";
                this_.logger.error(mediaUpload, failedMsg, throwable);
                this_.uploadStatus.postValue(UploadStatus.INSTANCE);
                return;
            }
            case 12: {
                RecommendationsBarViewModel this_ = (RecommendationsBarViewModel) target;
                this_.analytics.error(this_.tag, EventParams.concat("error on pusher ", throwable));
                return;
            }
            // Handles code 13 and any other value; the throwable is ignored, and the questionnaire
            // state is reset to EmptyState.
            default: {
                QuestionnaireViewModel this_ = (QuestionnaireViewModel) target;
                flow.MutableLiveState state = this_.uiState;
                state.getClass();
                state.updateState(null, app.questionnaire.EmptyState.INSTANCE);
            }
        }
    }

    public ErrorHandlerDispatcher(CommunitiesViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 1;
        this.target = viewModel;
    }

    public ErrorHandlerDispatcher(ConversationsViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 2;
        this.target = viewModel;
    }

    public ErrorHandlerDispatcher(ChatListViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 3;
        this.target = viewModel;
    }

    public ErrorHandlerDispatcher(JourneyViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 4;
        this.target = viewModel;
    }

    public ErrorHandlerDispatcher(app.goals2.GoalsStateStore store) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 5;
        this.target = store;
    }

    public ErrorHandlerDispatcher(ChatRepository2 repository) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 6;
        this.target = repository;
    }

    public ErrorHandlerDispatcher(UpdateCoordinator coordinator) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 7;
        this.target = coordinator;
    }

    /**
     * Code 0 belongs to UserRepository although its constructor comes late; the stored number, not
     * the order of constructors, picks the branch.
     */
    public ErrorHandlerDispatcher(UserRepository repository) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 0;
        this.target = repository;
    }

    public ErrorHandlerDispatcher(JourneyTracker tracker) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 9;
        this.target = tracker;
    }

    public ErrorHandlerDispatcher(LocationDeleteViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 10;
        this.target = viewModel;
    }

    public ErrorHandlerDispatcher(MediaUploadViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 11;
        this.target = viewModel;
    }

    public ErrorHandlerDispatcher(RecommendationsBarViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 12;
        this.target = viewModel;
    }

    /**
     * Code 13 has no case label of its own and is handled by the default branch.
     */
    public ErrorHandlerDispatcher(QuestionnaireViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.type = 13;
        this.target = viewModel;
    }
}
