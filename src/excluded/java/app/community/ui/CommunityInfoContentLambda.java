/*
 * Supplies the Compose content for the community info activity as a two-argument function, with
 * one class serving two roles chosen by classId. Role 0 wraps a role-1 instance, built on the same
 * activity, in ThemeDefaults.ProvideTextStyle. Role 1 reads the community data from the launch
 * intent and caches one view-model callback per user action in the composer's remembered slots. It
 * also builds a user-presence state flow from the database and hands all of this to
 * CommunityComponents.CommunityLeaveScreen. Both roles skip their body when the composer reports
 * nothing to redraw.
 */
package app.community.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import app.events2.AppHelpers;
import app.events2.AppUtils;
import app.communityfeed.CommunityFeedUIModel;
import app.dispatch4.DatabaseHolder;
import app.coroutines.ActionDispatcher;
import app.coroutines.LambdaDispatcher;

import kotlinx.coroutines.flow.Flow;
import flow.FlowOperator;
import flow.RepositoryFactory;
import flow.SharingPolicy;
import flow.SharedFlowWrapper;

import logging.LogFacade;

import compose.Composer;
import compose.ComposerCompanion;
import compose.ComposerImpl;
import compose.EmptyMarker;

import composable.ComposableLambdas;

import typography.ThemeDefaults;

import function.LambdaHolder;

import query.QueryLambda;

import kotlin.Unit;
import kotlin.collections.j0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.bralador.bralador.ui.aggregated_architecture.community.info.CommunityInfoActivity;

/**
 * The composer calls invoke with a Composer and an Integer of change flags, and invoke always
 * returns Unit.INSTANCE whichever role runs.
 */
public final class CommunityInfoContentLambda implements Function2 {
    // 0: wraps the screen in the theme, otherwise: renders the community info screen
    public final int classId;
    /**
     * Both roles share this activity, so the inner role-1 lambda created by role 0 reads the same
     * intent, logger and view model.
     */
    public final CommunityInfoActivity activity;

    public CommunityInfoContentLambda(CommunityInfoActivity communityInfoActivity, int i) {
        this.classId = i;
        this.activity = communityInfoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int i = CommunityInfoActivity.FLAGS;
                // The body runs only when shouldExecute accepts bit 0 of the flags and whether the
                // low two bits differ from 2. For example, flags 2 gives (2 & 3) == 2, which lets
                // the composer skip, and skipToGroupEnd then keeps the earlier output.
                if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A new role-1 instance bound to this activity becomes the themed content, so
                    // the screen itself is drawn inside the text style.
                    ThemeDefaults.ProvideTextStyle(null, ComposableLambdas.composableLambda(-1811950754, new CommunityInfoContentLambda(this.activity, 1), composer), composer, 48);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                int i2 = CommunityInfoActivity.FLAGS;
                if (((ComposerImpl) composer2).shouldExecute(1 & intValue2, (intValue2 & 3) != 2)) {
                    LogFacade logFacade = this.activity.logger;
                    Intent intent = this.activity.getIntent();
                    Bundle extras = intent != null ? intent.getExtras() : null;
                    // A missing intent or missing extras leave communityInfo null, and null is
                    // passed on to the screen as is. Otherwise the value stored under
                    // community_info_data is read as a CommunityFeedUIModel.
                    CommunityFeedUIModel communityInfo = extras != null ? (CommunityFeedUIModel) AppHelpers.getParcelableCompat(extras, "community_info_data", CommunityFeedUIModel.class) : null;
                    CommunityInfoViewModel communityInfoViewModel = this.activity.getViewModel();
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    // A callback is rebuilt only when the view model differs from the one recorded
                    // for this slot, or when the slot is still empty. Otherwise recompositions
                    // reuse the same function object. Each rememberedValue call reads the next
                    // slot, so these blocks must keep their order and count in every composition.
                    boolean changed = composerImpl.changed(communityInfoViewModel);
                    Object rememberedValue = composerImpl.rememberedValue();
                    EmptyMarker emptyMarker = ComposerCompanion.Empty;
                    if (changed || rememberedValue == emptyMarker) {
                        // Binds onCloseClicked on the current view model instance, so the screen
                        // can invoke it without holding the view model.
                        ActionDispatcher functionReferenceImpl = new ActionDispatcher(0, communityInfoViewModel, CommunityInfoViewModel.class, "onCloseClicked", "onCloseClicked()V", 0, 3);
                        composerImpl.updateRememberedValue(functionReferenceImpl);
                        rememberedValue = functionReferenceImpl;
                    }
                    Function0 function0 = (Function0) ((LambdaHolder) rememberedValue);
                    CommunityInfoViewModel communityInfoViewModel2 = this.activity.getViewModel();
                    boolean changed2 = composerImpl.changed(communityInfoViewModel2);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        // Binds the tap on the leave-community button. The cancel and confirm
                        // steps below get their own cached references.
                        ActionDispatcher functionReferenceImpl2 = new ActionDispatcher(0, communityInfoViewModel2, CommunityInfoViewModel.class, "onButtonLeaveCommunityClicked", "onButtonLeaveCommunityClicked()V", 0, 4);
                        composerImpl.updateRememberedValue(functionReferenceImpl2);
                        rememberedValue2 = functionReferenceImpl2;
                    }
                    Function0 function02 = (Function0) ((LambdaHolder) rememberedValue2);
                    CommunityInfoViewModel communityInfoViewModel3 = this.activity.getViewModel();
                    boolean changed3 = composerImpl.changed(communityInfoViewModel3);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        ActionDispatcher functionReferenceImpl3 = new ActionDispatcher(0, communityInfoViewModel3, CommunityInfoViewModel.class, "leaveCommunityCanceled", "leaveCommunityCanceled()V", 0, 5);
                        composerImpl.updateRememberedValue(functionReferenceImpl3);
                        rememberedValue3 = functionReferenceImpl3;
                    }
                    Function0 function03 = (Function0) ((LambdaHolder) rememberedValue3);
                    CommunityInfoViewModel communityInfoViewModel4 = this.activity.getViewModel();
                    boolean changed4 = composerImpl.changed(communityInfoViewModel4);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        ActionDispatcher functionReferenceImpl4 = new ActionDispatcher(0, communityInfoViewModel4, CommunityInfoViewModel.class, "leaveCommunity", "leaveCommunity()V", 0, 6);
                        composerImpl.updateRememberedValue(functionReferenceImpl4);
                        rememberedValue4 = functionReferenceImpl4;
                    }
                    Function0 function04 = (Function0) ((LambdaHolder) rememberedValue4);
                    // The screen state flow is handed over directly, unlike the presence flow
                    // built next.
                    Flow flow = this.activity.getViewModel().uiState;
                    CommunityInfoViewModel communityInfoViewModel5 = this.activity.getViewModel();
                    DatabaseHolder databaseHolder = communityInfoViewModel5.database;
                    // Watches user_presence_table and maps its rows through QueryLambda, so
                    // presence data follows database changes.
                    FlowOperator flowOperator = AppUtils.observeTables(databaseHolder.database, new String[]{"user_presence_table"}, new QueryLambda(25));
                    // Shares the presence flow as state in the view model's coroutine scope, which
                    // bounds its collection to the view model's lifetime.
                    SharedFlowWrapper from = RepositoryFactory.stateIn(new UserPresenceFlow(flowOperator, 0), ViewModelKt.getViewModelScope(communityInfoViewModel5), new SharingPolicy(0L, Long.MAX_VALUE), j0_2.a);
                    CommunityInfoViewModel communityInfoViewModel7 = this.activity.getViewModel();
                    boolean changed5 = composerImpl.changed(communityInfoViewModel7);
                    Object rememberedValue5 = composerImpl.rememberedValue();
                    if (changed5 || rememberedValue5 == emptyMarker) {
                        // This action takes two strings, matching onOtherUserClicked(String,
                        // String), so it is typed as Function2 instead of Function0.
                        Function2 lambdaDispatcher = new LambdaDispatcher(2, communityInfoViewModel7, CommunityInfoViewModel.class, "onOtherUserClicked", "onOtherUserClicked(Ljava/lang/String;Ljava/lang/String;)V", 0, 1);
                        composerImpl.updateRememberedValue(lambdaDispatcher);
                        rememberedValue5 = lambdaDispatcher;
                    }
                    // Callbacks are passed in the order close, leave button, leave canceled and
                    // leave confirmed, followed by the state flow, the presence flow and the
                    // user-click handler.
                    CommunityComponents.CommunityLeaveScreen(logFacade, communityInfo, function0, function02, function03, function04, flow, from, (Function2) ((LambdaHolder) rememberedValue5), composer2, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
