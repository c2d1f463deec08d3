/*
 * Routes an uncaught coroutine failure to the logging and state updates of whichever object
 * created the handler. A constructor takes the owning view model, activity, controller or other
 * component, stores it as target and records a matching variant number. handleException later
 * switches on that number, casts target back to the same type and runs that owner's branch. Each
 * branch reports the throwable through a logger-like member of the owner, and several also push an
 * error text, an error wrapper or a fallback value into the owner's observable state. The splash
 * branch also inspects HTTP failures, reading the error body and dispatching events by status
 * code.
 */
package app.community.ui;

import analytics.AnalyticsManager;

import app.analytics.events.SplashViewErrorEvent;
import kotlin.jvm.internal.Intrinsics;
import app.birthdate.DeleteBirthDateBottomSheetViewModel;
import app.birthdate.DeleteDateErrorEvent;
import app.midezo.progress.ProgressViewModel;
import app.chat6.ConfigSource;
import app.chat7.ErrorResult;
import app.chat7.ThrowableState;
import app.dalridex.DalriDexViewModel;
import app.comments.CommentsViewModel;
import app.country.ui.ChatHelper;
import app.country.ui.ChatViewModel;
import app.feature.SessionManager;
import app.goals.ProfileGoalsViewModel;
import app.goals.checkup.DismissOutcome;
import app.goals.checkup.SelectedGoalViewModel;
import app.lifecycle.BaseViewModel;
import app.loyalty.progress.LoyaltyVideoViewModel;
import app.loyalty.progress.PlainRoute;
import app.zennenia.MyAllZenneNiaViewModel;
import app.network.ActionHandler;
import app.notifications.NotificationScope;
import app.onboarding.LaunchViewModel;
import app.onboarding.OnBoardingDataViewModel;
import app.profile.avatar.ChatInputViewModel;
import app.reaction.state.ReactionUserError;
import app.reaction.state.ReactionUsersViewModel;
import app.reviews.model.ReviewsViewModel;
import app.startup.MultiTaskHandler;
import app.theme2.BaseActivity;
import app.ui.welcome.RegistrationController;

import auth.token.TokenRefreshInterceptor;

import birthdate.SaveDateErrorEvent;
import birthdate.SetBirthDateViewModel;

import college.edit.EditCollegeInfoViewModel;

import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.network.response.FinalAnimation;

import community.CommunityListViewModel;

import content.posts.LeanContentViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

import emailregistration.PrivacyConfirmViewModel;

import eventparams.EventParams;

import httpclient.StateBuffer;

import java.io.IOException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import logging.LogFacade;

import jaldaza.MentorSessionsViewModel;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import session.UnauthorizedEvent;

import splash.SplashViewModel;

/** Coroutine exception handler that logs a failure for the owner selected by {@link #variant}. */
public final class ErrorLogHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    /**
     * Runtime type must match variant, because handleException casts it without a check; only the
     * constructors below set it.
     */
    public final Object target;

    /**
     * Fixed at construction to a value from 0 to 29. Value 29 has no case of its own and is served
     * by the default branch.
     */
    public final int variant;

    /**
     * Each constructor takes a different parameter type and a distinct variant number, so the
     * branch an instance runs is fixed by which overload the caller's argument selects. A new
     * owner needs both a constructor with an unused number and a matching case placed before
     * default.
     */
    public ErrorLogHandler(CommunityInfoViewModel viewModel) {
        // Every variant uses the same context key, so a coroutine context holds at most one
        // ErrorLogHandler; adding another replaces the first.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 0;
        target = viewModel;
    }

    public ErrorLogHandler(ProgressViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 1;
        target = viewModel;
    }

    public ErrorLogHandler(NotificationScope scope) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 2;
        target = scope;
    }

    public ErrorLogHandler(ChatInputViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 3;
        target = viewModel;
    }

    /**
     * If an argument's declared type is a subtype of BaseViewModel and also matches a more
     * specific constructor here, Java chooses that narrower overload, so variant 4 is taken only
     * when no narrower constructor applies.
     */
    public ErrorLogHandler(BaseViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 4;
        target = viewModel;
    }

    public ErrorLogHandler(RegistrationController controller) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 5;
        target = controller;
    }

    public ErrorLogHandler(PrivacyConfirmViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 6;
        target = viewModel;
    }

    public ErrorLogHandler(LoyaltyVideoViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 7;
        target = viewModel;
    }

    public ErrorLogHandler(ChatViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 8;
        target = viewModel;
    }

    public ErrorLogHandler(ReviewsViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 9;
        target = viewModel;
    }

    public ErrorLogHandler(DeleteBirthDateBottomSheetViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 10;
        target = viewModel;
    }

    public ErrorLogHandler(CommentsViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 11;
        target = viewModel;
    }

    public ErrorLogHandler(MentorSessionsViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 12;
        target = viewModel;
    }

    public ErrorLogHandler(SessionManager manager) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 13;
        target = manager;
    }

    public ErrorLogHandler(SetBirthDateViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 14;
        target = viewModel;
    }

    public ErrorLogHandler(EditCollegeInfoViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 15;
        target = viewModel;
    }

    public ErrorLogHandler(LeanContentViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 16;
        target = viewModel;
    }

    public ErrorLogHandler(MyAllZenneNiaViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 17;
        target = viewModel;
    }

    public ErrorLogHandler(TokenRefreshInterceptor interceptor) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 18;
        target = interceptor;
    }

    public ErrorLogHandler(ReactionUsersViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 19;
        target = viewModel;
    }

    public ErrorLogHandler(MainNavActivity activity) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 20;
        target = activity;
    }

    public ErrorLogHandler(PersonalChatRoomActivity activity) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 21;
        target = activity;
    }

    public ErrorLogHandler(DalriDexViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 22;
        target = viewModel;
    }

    public ErrorLogHandler(LaunchViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 23;
        target = viewModel;
    }

    public ErrorLogHandler(OnBoardingDataViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 24;
        target = viewModel;
    }

    public ErrorLogHandler(SelectedGoalViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 25;
        target = viewModel;
    }

    public ErrorLogHandler(SplashViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 26;
        target = viewModel;
    }

    public ErrorLogHandler(CommunityListViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 27;
        target = viewModel;
    }

    public ErrorLogHandler(ProfileGoalsViewModel viewModel) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 28;
        target = viewModel;
    }

    public ErrorLogHandler(ConfigSource source) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        variant = 29;
        target = source;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        // The branch depends only on the variant stored at construction; neither the coroutine
        // context argument nor the throwable's type affects which case runs. No branch rethrows
        // the throwable; the only explicit throw is the splash case's wrapped IOException.
        switch (variant) {
            case 0 : {
                    CommunityInfoViewModel viewModel = (CommunityInfoViewModel) target;
                    // Logs only, under the owner's own tag; the owner's state is left unchanged.
                    viewModel.logger.error(viewModel.tag, "Failed to leave community", th);
                    return;
            }
            // The throwable enters only the message text, as "msg=" plus its message, which reads
            // "msg=null" when there is none; no stack trace is passed to repository.error.
            case 1 : {
                    ((ProgressViewModel) target).repository.error(ProgressViewModel.class.getSimpleName(), kotlin.jvm.internal.Intrinsics.stringPlus("Error in MideZoProgressViewModel msg=", th.getMessage()));
                    return;
            }
            case 2 : {
                    // The same throwable is reported twice: once at debug level with a message and
                    // once through logThrowable.
                    LogFacade logger = ((NotificationScope) target).logger;
                    logger.debug("f", "Failed to update Push Token", th);
                    logger.logThrowable(th);
                    return;
            }
            // th.toString() gives the class name followed by the localized message, so only that
            // one line reaches the log, without the stack trace.
            case 3 : {
                    ((ChatInputViewModel) target).logger.error(ChatInputViewModel.class.getSimpleName(), th.toString());
                    return;
            }
            // The throwable is not used here; every failure yields the same fixed message, so
            // causes cannot be told apart from this log line.
            case 4 : {
                    ((BaseViewModel) target).session.error(BaseViewModel.class.getSimpleName(), "Error when try to call acknowledgeHelperTraineeStatus");
                    return;
            }
            case 5 : {
                    RegistrationController controller = (RegistrationController) target;
                    controller.analytics.error(RegistrationController.class.getSimpleName(), "Failed to get registration data", th);
                    // Logging comes first, then the controller is moved to the loading state.
                    controller.onState(app.ui.welcome.LoadingState.INSTANCE);
                    return;
            }
            case 6 : {
                    PrivacyConfirmViewModel viewModel = (PrivacyConfirmViewModel) target;
                    // Logs under the owner's tag before the message is handed to submitNickname
                    // and the first-dialog flag is set to FALSE.
                    viewModel.logger.error(viewModel.tag, "error on registerUserWithEmail", th);
                    // The message may be null and is passed on unchanged.
                    viewModel.submitNickname(th.getMessage());
                    viewModel.showFirstDialogState.updateState(null, Boolean.FALSE);
                    return;
            }
            case 7 : {
                    LoyaltyVideoViewModel viewModel = (LoyaltyVideoViewModel) target;
                    viewModel.sessionStore.error(viewModel.tag, "Failed to retrieve enrollHelperTrainee", th);
                    // The milestone is reset to Empty and video marked available even though the
                    // enrollment call failed.
                    viewModel.selectedMilestone.updateState(null, PlainRoute.Empty);
                    viewModel.videoAvailable.updateState(null, Boolean.TRUE);
                    return;
            }
            // Posts only the localized message, which may be null; this branch logs nothing, so
            // the failure shows up only through chatState.
            case 8 : {
                    ((ChatViewModel) target).chatState.postValue(th.getLocalizedMessage());
                    return;
            }
            case 9 : {
                    ReviewsViewModel viewModel = (ReviewsViewModel) target;
                    // The log tag is a fixed string rather than a class lookup, so renaming the
                    // class does not change it.
                    viewModel.repository.error("ReviewsViewModelImpl", "failed initiate reviews screen", th);
                    // reviewsState receives the literal 8 after logging; the throwable itself is
                    // not posted.
                    viewModel.reviewsState.postValue(8);
                    return;
            }
            case 10 : {
                    DeleteBirthDateBottomSheetViewModel viewModel = (DeleteBirthDateBottomSheetViewModel) target;
                    viewModel.dispatchers.error(viewModel.tag, "Failed to delete date", th);
                    viewModel.uiState.postValue(th.getLocalizedMessage());
                    // The text and the error event are posted separately, so observers may see
                    // them in either order relative to other posts.
                    viewModel.eventChannel.postValue(DeleteDateErrorEvent.INSTANCE);
                    return;
            }
            case 11 : {
                    CommentsViewModel viewModel = (CommentsViewModel) target;
                    // Logs only; no owner state is changed.
                    viewModel.logger.error(viewModel.tag, "Got error when click on reaction", th);
                    return;
            }
            case 12 : {
                    MentorSessionsViewModel viewModel = (MentorSessionsViewModel) target;
                    // The text keeps its trailing space and is identical to the one in variant 17,
                    // so the log tag is what tells the two owners apart.
                    viewModel.config.error(viewModel.tag, "Failed to get mentor sessions ", th);
                    return;
            }
            // The tag is the literal "SessionManager"; this branch logs only.
            case 13 : {
                    ((SessionManager) target).logger.error("SessionManager", "Failed to listen to foreground state", th);
                    return;
            }
            case 14 : {
                    SetBirthDateViewModel viewModel = (SetBirthDateViewModel) target;
                    viewModel.birthDateSource.error(viewModel.tag, "Failed to save date", th);
                    // Same order as variant 10: the localized message goes to dateRange first,
                    // then SaveDateErrorEvent goes to birthDate.
                    viewModel.dateRange.postValue(th.getLocalizedMessage());
                    viewModel.birthDate.postValue(SaveDateErrorEvent.INSTANCE);
                    return;
            }
            case 15 : {
                    EditCollegeInfoViewModel viewModel = (EditCollegeInfoViewModel) target;
                    viewModel.logger.error(viewModel.tag, "Failed to delete college info", th);
                    // uiState gets the plain message and errorState gets the whole throwable
                    // wrapped in ThrowableState inside ErrorResult, so observers can read either
                    // form.
                    viewModel.uiState.postValue(th.getLocalizedMessage());
                    viewModel.errorState.postValue(new ErrorResult(new ThrowableState(th)));
                    return;
            }
            case 16 : {
                    LeanContentViewModel viewModel = (LeanContentViewModel) target;
                    viewModel.logger.error(viewModel.tag, "error when call getLeanContentPosts", th);
                    // loadingState is posted TRUE after the failure is logged; no error value is
                    // posted.
                    viewModel.loadingState.postValue(Boolean.TRUE);
                    return;
            }
            // Logs through the eventBus member under the class's simple name; only this tag
            // differs from variant 12's log line.
            case 17 : {
                    ((MyAllZenneNiaViewModel) target).eventBus.error(MyAllZenneNiaViewModel.class.getSimpleName(), "Failed to get mentor sessions ", th);
                    return;
            }
            // Only logThrowable is called, with no tag or message, so the throwable is the whole
            // record.
            case 18 : {
                    ((TokenRefreshInterceptor) target).logger.logThrowable(th);
                    return;
            }
            case 19 : {
                    ReactionUsersViewModel viewModel = (ReactionUsersViewModel) target;
                    // The tag "ReactionToUserViewModel" is a fixed string that differs from the
                    // class name; the text becomes "message = null" when th has no message.
                    viewModel.router.error("ReactionToUserViewModel", kotlin.jvm.internal.Intrinsics.stringPlus("message = ", th.getMessage()));
                    // Observers get the throwable wrapped in ReactionUserError; the log keeps only
                    // its message.
                    viewModel.state.updateState(null, new ReactionUserError(th));
                    return;
            }
            case 20 : {
                    MainNavActivity activity = (MainNavActivity) target;
                    boolean isFirstLaunch = MainNavActivity.isFirstLaunch;
                    // Logs under the activity's tag2 field; no activity state changes.
                    activity.logger.error(activity.tag2, "Failed to handle deep link", th);
                    return;
            }
            case 21 : {
                    // The variable is typed BaseActivity, and Java resolves field access by
                    // declared type, so logger is read as BaseActivity's field. The assignment
                    // requires PersonalChatRoomActivity to be a BaseActivity.
                    BaseActivity activity = (PersonalChatRoomActivity) target;
                    int requestCode = PersonalChatRoomActivity.REQUEST_CODE;
                    // The tag is a string literal, not the class's simple name.
                    activity.logger.error("PersonalChatRoomActivity", "Failed to open other profile screen", th);
                    return;
            }
            case 22 : {
                    DalriDexViewModel viewModel = (DalriDexViewModel) target;
                    // Logs through stringProvider under the TAG field, then posts the message to
                    // navigationEvents and the wrapped throwable to errorState, the same pair as
                    // variant 15.
                    viewModel.stringProvider.error(viewModel.TAG, "Failed to update college info", th);
                    viewModel.navigationEvents.postValue(th.getLocalizedMessage());
                    viewModel.errorState.postValue(new ErrorResult(new ThrowableState(th)));
                    return;
            }
            case 23 : {
                    LaunchViewModel viewModel = (LaunchViewModel) target;
                    String message = th.getMessage();
                    // Falls back to a fixed text when the throwable has no message, so the logger
                    // never receives null here.
                    viewModel.logger.error(LaunchViewModel.class.getSimpleName(), message == null ? "Could not load final onboarding animation content" : message);
                    // The state is set to EMPTY rather than left unchanged, so observers see a
                    // definite value after failure.
                    viewModel.mutableState.setValue(FinalAnimation.EMPTY);
                    return;
            }
            // Nothing is logged here; the state is only set to the LoadingState from
            // app.onboarding, which is a different type from the app.ui.welcome one used by
            // variant 5.
            case 24 : {
                    ((OnBoardingDataViewModel) target).mutableState.updateState(null, app.onboarding.LoadingState.INSTANCE);
                    return;
            }
            case 25 : {
                    SelectedGoalViewModel viewModel = (SelectedGoalViewModel) target;
                    // The tag appears both as the log tag and inside the formatted text.
                    viewModel.logger.error(viewModel.tag, EventParams.format(viewModel.tag, "Error while saving goal's achieved text: ", th));
                    // DismissOutcome is posted after the error line, whether or not th carries a
                    // message.
                    viewModel.state.postValue(DismissOutcome.INSTANCE);
                    return;
            }
            case 26 : {
                    SplashViewModel viewModel = (SplashViewModel) target;
                    // The throwable is reported twice, once with tag and text through error and
                    // once through logThrowable, before any HTTP-specific handling.
                    viewModel.logger.error(viewModel.TAG, "Error catch in exception handler", th);
                    viewModel.logger.logThrowable(th);
                    // HTTP failures get extra handling before the generic analytics and state
                    // steps below.
                    if (th instanceof HttpException) {
                        // A new helper is built on each failure; its delegate serves as the logger
                        // below and its dispatch sends the status-code events.
                        ChatHelper chatHelper = new ChatHelper(17);
                        HttpException exception = (HttpException) th;
                        // response may be null; the error body is read only when it is present.
                        StateBuffer response = exception.response;
                        // The helper's delegate is cast to LogFacade without a check.
                        LogFacade logFacade = (LogFacade) chatHelper.delegate;
                        // The status code comes from the exception itself, so it is known even
                        // when response is null.
                        int code = exception.code;
                        ResponseBody errorBody = null;
                        if (response != null) {
                            errorBody = response.errorBody;
                        }
                        // Reading the error body consumes it. If the read throws IOException, the
                        // analytics event and state update below are skipped.
                        try {
                            // With no error body the logged text ends in "null"; otherwise it
                            // holds the whole body text.
                            logFacade.debug("h", kotlin.jvm.internal.Intrinsics.stringPlus("call failed:", errorBody != null ? errorBody.string() : null));
                        } catch (IOException e) {
                            // The IOException leaves handleException wrapped in an unchecked
                            // RuntimeException.
                            throw new RuntimeException(e);
                        }
                        // Codes are examined only when there is no response or the raw response
                        // was unsuccessful.
                        if (response == null || !response.rawResponse.isSuccessful()) {
                            // 401 dispatches UnauthorizedEvent and skips the other checks.
                            // Example: 401 dispatches only; 413 or 414 is logged; 503 dispatches
                            // ActionHandler; 404 gets only the debug line above.
                            if (code == 401) {
                                chatHelper.dispatch(UnauthorizedEvent.class, new MultiTaskHandler(16));
                            } else {
                                // 413 and 414 are the HTTP payload-too-large and URI-too-long
                                // statuses; these are logged as throwables.
                                if (code == 413 || code == 414) {
                                    // exception is the same object as th, already passed to the
                                    // view model's logger, and is passed again here through the
                                    // helper's logger.
                                    logFacade.logThrowable(exception);
                                }
                                // Any 5xx status dispatches ActionHandler; a 413 or 414 never
                                // reaches this branch.
                                if (code >= 500) {
                                    // The test has no upper bound, so any code of 500 or more
                                    // dispatches, not only the 500 to 599 range. Example: both 503
                                    // and 600 dispatch.
                                    chatHelper.dispatch(ActionHandler.class, new MultiTaskHandler(11));
                                }
                            }
                        }
                    }
                    // Runs for every throwable, HTTP or not, once the block above completes.
                    AnalyticsManager analyticsManager = (AnalyticsManager) viewModel.analyticsStore;
                    // The event is a static value, so every failure tracks the same object,
                    // carrying no details from th.
                    SplashViewErrorEvent splashViewErrorEvent = SplashViewErrorEvent.viewErrorSplash;
                    analyticsManager.track(splashViewErrorEvent);
                    // The localized message may be null and is set as is.
                    viewModel.stateFlow.setValue(th.getLocalizedMessage());
                    return;
            }
            case 27 : {
                    CommunityListViewModel viewModel = (CommunityListViewModel) target;
                    String message = th.getMessage();
                    // Logged at debug level, not error, with a fixed text when the message is
                    // null.
                    viewModel.tracker.debug(CommunityListViewModel.class.getSimpleName(), message == null ? "Could not load communities options" : message);
                    return;
            }
            case 28 : {
                    ProfileGoalsViewModel viewModel = (ProfileGoalsViewModel) target;
                    // The message text is built from the prefix and th by EventParams.format, and
                    // th is also passed as the third argument.
                    viewModel.goalsService.error(ProfileGoalsViewModel.class.getSimpleName(), EventParams.format("error getting user goals: ", th), th);
                    // The same throwable is logged and then posted wrapped, so observers get the
                    // full error.
                    viewModel.errorState.postValue(new ErrorResult(new ThrowableState(th)));
                    return;
            }
            // Handles variant 29 and, by fallthrough, any value without its own case.
            default : {
                    // The constructors set variant only from 0 to 29, so only the ConfigSource
                    // constructor leads here in practice.
                    ConfigSource source = (ConfigSource) target;
                    // Logs only, under the source's own tag.
                    source.logger.error(source.tag, "Failed to listen to pusher config invalidate", th);
                    return;
            }
        }
    }
}
