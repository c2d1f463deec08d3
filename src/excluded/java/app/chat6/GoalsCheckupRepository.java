/*
 * Tracks a seen flag for each goal and starts an unread-items pass for a list of selected goals.
 * On the first calculateUnreadItems call, the flags are read from the "preferences_general_data"
 * preferences into goalSeenMap; initialized then stays true, so later calls skip that load. Each
 * call then hands false to unreadLiveData's i() and runs GoalSyncContinuation with the goal list
 * and this repository on the IO dispatcher.
 */
package app.chat6;

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import preferences.GeneralPreferences;

public final class GoalsCheckupRepository {
    public final ConfigStore userRepo;
    /**
     * Set on the first calculateUnreadItems call and never cleared in this class, so goalSeenMap
     * is filled from preferences at most once per instance.
     */
    public boolean initialized;

    /**
     * Keyed by goal id; when two goals share an id, the later one's flag overwrites the earlier.
     */
    public final HashMap goalSeenMap;
    public final androidx.lifecycle.y0_2 unreadLiveData;
    public final HashMap goalStatusMap;
    public final HashMap goalCheckedMap;
    public final logging.LogFacade logger;
    public final String tag;
    public final ContentFeedRepository chatSource;
    public final GeneralPreferences prefs;

    public GoalsCheckupRepository(ContentFeedRepository contentFeedRepo, ConfigStore userRepository,
                                  GeneralPreferences generalPreferences, logging.LogFacade logFacade) {
        contentFeedRepo.getClass();
        userRepository.getClass();
        generalPreferences.getClass();
        logFacade.getClass();
        this.chatSource = contentFeedRepo;
        this.userRepo = userRepository;
        this.prefs = generalPreferences;
        this.logger = logFacade;
        this.goalSeenMap = new HashMap();
        this.unreadLiveData = new androidx.lifecycle.y0_2();
        this.goalStatusMap = new HashMap();
        this.goalCheckedMap = new HashMap();
        new LinkedHashSet<>();
        this.tag = "GoalsCheckupRepoImpl";
    }

    public final void loadGoalSeenFlags(java.util.List<SelectedGoal> goals) {
        // A null list loads nothing and leaves goalSeenMap as it was.
        if (goals != null) {
            ArrayList results = new ArrayList<>(kotlin.collections.z_2.n(goals, 10));
            for (SelectedGoal goal : goals) {
                String goalId = goal.getGoalId();
                String keyGoalId = goal.getGoalId();
                GeneralPreferences generalPreferences = this.prefs;
                generalPreferences.getClass();
                // Throws NullPointerException for a goal with a null id before any preference is
                // read.
                keyGoalId.getClass();
                Boolean seen = generalPreferences.getPreferences("preferences_general_data")
                        .getBoolean("goal_options_screen_seen_}_".concat(keyGoalId), false);
                this.goalSeenMap.put(goalId, seen);
                results.add(Unit.INSTANCE);
            }
        }
    }

    public final java.lang.Object calculateUnreadItems(List<SelectedGoal> goalList, continuations.ContinuationFrame continuation) {
        Throwable[] noThrowables = new Throwable[0];
        logger.info(tag, "in calculateSocialAndContentUnreadItems", noThrowables);
        // If the first call gets a null or partial list, the flags are not loaded again on later
        // calls, because initialized is already true.
        if (!initialized) {
            initialized = true;
            loadGoalSeenFlags(goalList);
        }

        Boolean val = false;
        unreadLiveData.i(val);

        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher dispatch = kotlinx.coroutines.Dispatchers.getIO();

        Object result = coroutines.CoroutineLauncher.withContext(dispatch, new GoalSyncContinuation(goalList, this, null), continuation);

        kotlin.coroutines.intrinsics.CoroutineSingletons suspendedToken = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Returning the marker tells the caller to suspend; otherwise the sync's own result is
        // discarded and Unit is returned.
        if (result == suspendedToken) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
