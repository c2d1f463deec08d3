/*
 * Holds the observable state for a loyalty progress screen and exposes it to the UI. The state
 * covers a mark-complete value, daily practice info, a trainee-video-watched flag, video
 * availability and the selected milestone, and most of it is wrapped for collection. Construction
 * logs a loyalty screen analytics event, launches a coroutine tied to this view model, and cancels
 * one system notification. The static toMilestoneItems turns network milestone objects into UI
 * rows.
 */
package app.loyalty.progress;

import app.coroutines.MultiStepSuspendLambda;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.analytics.events.LoyaltyScreenEvent;
import app.chat6.Tagged;
import app.chat6.ConfigDependency;
import app.chat6.NotificationHandler;
import app.chat6.ScopedLoader;
import app.chat6.UserRepository;
import app.chat7.ScopedViewModel;
import app.common.ImageManager;
import analytics.AnalyticsManager;
import analytics.EventSink;
import flow.ChannelWrapper;
import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;
import logging.LogFacade;
import preferences.GeneralPreferences;
import coroutines.CoroutineLauncher;
import notifications.NotificationCanceller;

import com.bralador.bralador.network.response.LoyaltyMilestone;
import com.bralador.bralador.network.response.VideoData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.z_2;

public final class LoyaltyVideoViewModel extends ScopedViewModel implements LoyaltyProgressActions {
    public final ScopedLoader repository;
    public final LogFacade sessionStore;
    public final EventSink analytics;
    public final UserRepository router;
    public final ConfigDependency resourceProvider;
    public final GeneralPreferences preferencesProvider;
    public final String tag;

    public final MutableLiveState renamedMarkComplete;
    public final SharedFlowWrapper renamedMarkCompleteFlow;
    public final MutableLiveState renamedBinding;
    public final SharedFlowWrapper renamedBindingFlow;
    public final MutableLiveState traineeVideoWatched;
    public final MutableLiveState videoAvailable;

    public final MutableLiveState selectedMilestone;
    public final ChannelWrapper selectedMilestoneFlow;

    public VideoData video;

    public LoyaltyVideoViewModel(ScopedLoader repository, LogFacade sessionStore, EventSink analytics, Tagged tagged, ImageManager imageManager, UserRepository router, ConfigDependency resourceProvider, GeneralPreferences preferencesProvider) {
        // Each getClass call throws NullPointerException on a null dependency, so construction
        // fails before any field is assigned.
        repository.getClass();
        sessionStore.getClass();
        analytics.getClass();
        tagged.getClass();
        imageManager.getClass();
        router.getClass();
        resourceProvider.getClass();
        preferencesProvider.getClass();
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        this.router = router;
        this.resourceProvider = resourceProvider;
        this.preferencesProvider = preferencesProvider;
        // The tag is the simple class name, "LoyaltyVideoViewModel".
        this.tag = LoyaltyVideoViewModel.class.getSimpleName();
        // The state starts at 0. The wrapper built next wraps this same instance, so writes to
        // renamedMarkComplete are what renamedMarkCompleteFlow exposes.
        MutableLiveState create = RepositoryFactory.create(0);
        this.renamedMarkComplete = create;
        this.renamedMarkCompleteFlow = new SharedFlowWrapper(create);
        // Starts with DailyPracticeInfo.EMPTY rather than null, so collectors always receive a
        // non-null value.
        MutableLiveState create2 = RepositoryFactory.create(DailyPracticeInfo.EMPTY);
        this.renamedBinding = create2;
        this.renamedBindingFlow = new SharedFlowWrapper(create2);
        // The preference is read once, here. When the key is absent the default true applies, so a
        // missing entry counts as watched. Later preference writes do not reach this state.
        this.traineeVideoWatched = RepositoryFactory.create(preferencesProvider.getPreferences("preferences_general_data").getBoolean("loyalty_trainee_video_watched", true));
        this.videoAvailable = RepositoryFactory.create(Boolean.TRUE);
        // Null means no milestone is selected yet. selectedMilestoneFlow wraps this same state.
        MutableLiveState create3 = RepositoryFactory.create(null);
        this.selectedMilestone = create3;
        this.selectedMilestoneFlow = new ChannelWrapper(create3);
        ((AnalyticsManager) analytics).logEventWithProperties(LoyaltyScreenEvent.loyaltyScreen);
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new MultiStepSuspendLambda(this, null, 19), 3);
        // Dismiss the pending notification with id 1002 once this screen is opened
        Context context = ((NotificationHandler) tagged).context;
        // Cancelling with a null tag targets the notification that was posted with id 1002 and no
        // tag.
        new NotificationCanceller(context).notificationManager.cancel(null, 1002);
    }

    /**
     * Produces one MilestonesUiData per milestone, in list order, from its title, subtitle,
     * progress total, progress completed and action. An empty list yields an empty ArrayList. A
     * null progress throws while mapping.
     */
    public static final ArrayList toMilestoneItems(LoyaltyVideoViewModel viewModel, List list) {
        ArrayList items = new ArrayList<>(z_2.n(list, 10));
        for (LoyaltyMilestone milestone : (List<LoyaltyMilestone>) list) {
            items.add(new MilestonesUiData(milestone.getTitle(), milestone.getSubtitle(), milestone.getProgress().getTotal(), milestone.getProgress().getCompleted(), milestone.getAction()));
        }
        return items;
    }
}
