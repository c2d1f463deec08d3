/*
 * Gathers many unrelated callbacks into one class, each reading the two captured values and
 * casting them to what it needs. Some methods work on an event store: they delete events by id,
 * record dropped counts, purge events with too many attempts, and load batches with their
 * metadata. Others name and send analytics events, post user updates, insert a chat mention,
 * toggle message reactions, build track-selection candidates, merge notifications, and finish
 * phone or Google sign-in. The playback-metrics path needs a set call order: invoke stores a
 * pending format on the reporter, and a later onEventsFinished reports it and clears it.
 * onEventsFinished also updates sessions, errors, network type and playback state from one batch
 * of event flags.
 */
package app.callbacks;

import accounts.SessionManager;

import actions.Enrollable;

import actors.AnalyticsActor;
import actors.EventType;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.PlaybackMetrics;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.HttpDataSource$InvalidContentTypeException;
import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink$InitializationException;
import androidx.media3.exoplayer.audio.AudioSink$WriteException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager$MissingSchemeDataException;
import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer$DecoderInitializationException;
import androidx.recyclerview.widget.z0_2;

import app.chat.query.ChatApi;

import app.analytics.AnalyticsEvent;
import analytics.AnalyticsManager;
import app.analytics.AnalyticsTracker;
import app.coroutines.LoadSession;
import app.dispatch.PendingFormat;
import app.model.ArgumentChecks;
import app.model.ArrayUtils;
import app.model.FrozenCollection;
import app.model.FrozenList;
import app.model.ImmutableIterator;
import app.network.ApiClient;

import coroutines.CoroutineLauncher;

import auth.SignInUseCase;
import auth.UserManager;
import auth.UserResponseAction;

import authlisteners.SignInHandler;
import authlisteners.UserListener;

import background.BackgroundReporter;

import bindings.LayoutBinding;

import cache.UserCache;

import calls.ApiCall;

import chatbox.ChatBoxView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.bralador.bralador.activities.PhoneLoginEnterCodeActivity;
import com.bralador.bralador.activities.PhoneLoginEnterNumberActivity;
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment;
import com.bralador.bralador.fragments.notifications.NotificationsFragment;
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.users.models.NotificationSource;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserResponse;

import common.SignUpMethodEvent;
import common.TextUtil;

import dates.DateHelper;

import drops.DropReason;

import app.analytics.events.GroupChatAddReaction;
import app.analytics.events.GroupChatRemoveReaction;
import events.SignInEvent;
import events.SignUpEvent;
import app.analytics.events.ThreadChatAddReaction;
import app.analytics.events.ThreadChatRemoveReaction;

import files.FileLoader;
import files.FileRequest;

import guard.FeatureFlags;

import holders.MetadataSink;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import lazy.LazyValue;

import events.EventPoster;
import events.Listener;

import loading.LoadInfo;
import loading.PeriodId;

import mediacore.DrmData;
import mediacore.EventFlags;
import mediacore.MediaConstants;
import mediacore.MediaFormat;
import mediacore.MediaTrackGroup;
import mediacore.PlaybackPosition;
import mediacore.PlayerHandle;
import mediacore.TrackGroupInfo;
import mediacore.TrackSet;

import mediautil.MediaUtil;
import mediautil.NetworkMonitor;
import mediautil.OnDestroyListener;
import mediautil.OnStateListener;

import mentions.UserStrategyManager;

import metrics.EventMoment;
import metrics.MetricsBuilders;
import metrics.MetricsCompat;
import metrics.PlaybackMetricsReporter;
import metrics.PlayerEventCollector;
import metrics.SessionDescriptor;
import metrics.SessionTracker;

import app.notifications.NotificationType;

import playback.PlayerCore;

import presenters.MessageActionsPresenter;

import priorities.EventPriority;

import profile.UserProfileListener;

import providers.SignInProvider;

import reactions.ReactionListener;

import app.events2.ReportTask;

import responses.ResponseCallback;

import sdk.SdkCore;
import sdk.UserSettings;

import selection.Seekable;
import selection.SelectionParameters;
import selection.TextTrackCandidate;
import selection.VideoTrackCandidate;

import session.UserSessionListener;

import settings.AppSettings;

import signin.SignInContract;

import signup.SignUpFlow;

import storage.EventDatabase;
import storage.EventQueryConfig;
import storage.MetadataEntry;
import storage.StoredEvent;
import app.auth.flow.UserPersistCallback;

import subscriptions.SubscriptionHandler;

import sync.GuardedComputation;

import timing.DrawTracker;
import app.dispatch2.TimeBudget;

import transport.EventMetadata;
import transport.EventScope;
import transport.MetadataBuilder;

import utils.ListUtils;

import app.chat7.ChatRoomWorkerViewModel;
import app.chat7.NotificationsRefreshLambda;
import app.chat7.StartupViewModel;

/**
 * Runs one of several callbacks chosen by kind. first and second hold the values captured for that
 * kind, and each branch casts them to the types it expects, so pairing the wrong values with a
 * kind throws ClassCastException.
 */
public final class MultiTaskHandler implements ReactionListener, ListUtils, GuardedComputation, Listener, SubscriptionHandler, UserPersistCallback, Seekable, Enrollable, OnCompleteListener, OnStateListener, OnDestroyListener {
    /**
     * Picks the branch in methods that switch on it: compute (2 or other), apply (8 or other),
     * deliver (4, 5, 6, 11 or other), createCandidates (14 or other), onReactionSelected (0 or
     * other) and onComplete (17 or other). Any value not named goes to that method's default
     * branch. Methods without a switch ignore kind.
     */
    public final int kind;
    /**
     * The main captured object. Its type depends on the method and kind, for example a LoadSession
     * in compute, an EventDatabase in apply and a SelectionParameters in createCandidates.
     */
    public final Object first;
    /**
     * The companion value paired with first. It is cast to the matching type, such as the id
     * iterable, a SQL string or a MIME type string.
     */
    public final Object second;

    /**
     * All three values are stored as given, with no checks. A null is only noticed later, when the
     * branch that uses it dereferences it.
     */
    public MultiTaskHandler(int kind, Object x, Object y) {
        this.kind = kind;
        this.first = x;
        this.second = y;
    }

    @Override
    public Object compute() {
        // Both branches return null. The result is only the side effect on the event database.
        switch (kind) {
            case 2: {
                // Kind 2 reads session.store while the default branch reads session.eventStore, so
                // each branch must be given a session with the field it uses set.
                LoadSession session = (LoadSession) first;
                Iterable iterable = (Iterable) second;
                // getClass throws NullPointerException on a null store before the iterable is
                // touched, so nothing is deleted.
                EventDatabase eventDatabase = (EventDatabase) session.store;
                eventDatabase.getClass();
                // An empty id set skips the DELETE, so no statement is built without ids.
                if (iterable.iterator().hasNext()) {
                    // The id text comes from EventDatabase.joinIds and is appended straight after
                    // "in ", so whatever joinIds returns must already carry its own parentheses.
                    String concat = "DELETE FROM events WHERE _id in ".concat(EventDatabase.joinIds(iterable));
                    // compileStatement followed by execute runs the DELETE without returning rows.
                    // Any SQLite exception passes up to the caller of compute.
                    eventDatabase.getDatabase().compileStatement(concat).execute();
                }
                return null;
            }
            default: {
                LoadSession session = (LoadSession) this.first;
                HashMap hashMap = (HashMap) this.second;

                // Each key is cast to String and each value to Integer. A null value throws at
                // intValue partway through the loop, leaving earlier entries already recorded.
                // Example: a map {"t1" → 3} records 3 drops with INVALID_PAYLOD under "t1".
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    ((EventDatabase) session.eventStore).recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public void accept(Object object) {
        // The manager, event and actor are all cast first, so a wrong type throws before the event
        // name is changed.
        AnalyticsManager analytics = (AnalyticsManager) this.first;
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) this.second;
        AnalyticsActor actor = (AnalyticsActor) object;
        // A null analytics event throws here, before the actor is checked.
        EventType type = analyticsEvent.type;
        // A null actor throws here, so the event's name is never set.
        actor.getClass();

        String name;
        // Maps event types to the names sent to actors. SeeAll and HomeScreenSeeAllTaped share one
        // name. Unlisted types are sent under their enum name, so renaming a constant changes what
        // is reported.
        switch (type) {
            case ExperienceMapShown:
                name = "experience_map_shown";
                break;
            case WatchDiscussion:
                name = "WatchDiscussion";
                break;
            case GroupChatMessage:
                name = "GroupChatMessage";
                break;
            case Searched:
                name = "Searched";
                break;
            case MessageUser:
                name = "MessageUser";
                break;
            case ConnectUserTapped:
                name = "ConnectUserTapped";
                break;
            case ConversationAccept:
                name = "AcceptConversation";
                break;
            case EditProfileSavedClick:
                name = "tap_save_btn_from_editprofile_scr";
                break;
            case SavedMap:
                name = "SavedMap";
                break;
            case PromotionTapped:
                name = "PromotionTapped";
                break;
            case SeeAll:
            case HomeScreenSeeAllTaped:
                name = "SeeAll";
                break;
            case FeedUserSelected:
                name = "FeedUserSelected";
                break;
            case RateUsOpen:
                name = "rate_us_viewed";
                break;
            case RateUsRated:
                name = "rate_us_rated";
                break;
            case RateUsPlayStoreClick:
                name = "rate_us_play_store_click";
                break;
            case RateUsCanceled:
                name = "rate_us_canceled";
                break;
            case PromotedGroupChatSelected:
                name = "PromotedGroupChatSelected";
                break;
            case SearchResultSelected:
                name = "SearchResultSelected";
                break;
            case ViewGroup:
                name = "ViewGroup";
                break;
            case ViewedPage:
                name = "viewedPage";
                break;
            case AppForeground:
                name = "app_foreground";
                break;
            case LoginClickToGetSMS:
                name = "login_click_to_get_sms";
                break;
            case LeaveGroup:
                name = "LeaveGroup";
                break;
            case AddExperience:
                name = "AddExperience";
                break;
            case HeaderTapped:
                name = "GroupHeader";
                break;
            case TappedButton:
                name = "TappedButton";
                break;
            case SelectedExperiences:
                name = "SelectedExperiences";
                break;
            case SelectedFrequency:
                name = "SelectedFrequency";
                break;
            case TappedBuddyInvitation:
                name = "TappedBuddyInvitation";
                break;
            case GroupMenu:
                name = "GroupMenu";
                break;
            case UserTagged:
                name = "UserTagged";
                break;
            case UnreadMessageTapped:
                name = "UnreadMessageTapped";
                break;
            case TappedIncomingNewMessage:
                name = "IncomingMessage";
                break;
            case ConversationDeclined:
                name = "DeclineConversation";
                break;
            case AddAbout:
                name = "AddAbout";
                break;
            case SignOut:
                name = "SignOut";
                break;
            case NotificationTapped:
                name = "NotificationTapped";
                break;
            case ViewProfile:
                name = "ViewProfile";
                break;
            case ViewMap:
                name = "ViewMap";
                break;
            case GroupMessageDeleted:
                name = "groupMessageDeleted";
                break;
            case skippedGuideBot:
                name = "skippedGuideBot";
                break;
            case HomeUsersFeedSwiped:
                name = "HomeUsersFeedSwiped";
                break;
            case AgeModalTapped:
                name = "AgeModalTapped";
                break;
            case SearchTabSelected:
                name = "SearchResultsTabSelected";
                break;
            case SearchSeeAllSelected:
                name = "SearchSeeAllSelected";
                break;
            case PrivacyPolicyDisplayed:
                name = "privacy_policy_dialog_displayed";
                break;
            case PrivacyPolicyAccepted:
                name = "privacy_policy_dialog_accept_pressed";
                break;
            case PrivacyPolicyUrlPressed:
                name = "privacy_policy_dialog_url_pressed";
                break;
            case PushNotificationOpened:
                name = "PushNotificationOpened";
                break;
            case MapStepClickPost:
                name = "map_step_click_post";
                break;
            case MapStepClickComment:
                name = "map_step_click_comment";
                break;
            case MapStepSharePost:
                name = "map_step_share_post";
                break;
            case MapStepSendComment:
                name = "map_step_send_comment";
                break;
            case NewChatMessage:
                name = "new_chat_message";
                break;
            case MyCommunities_AddCommunityClick:
                name = "communities_on_add_community_click";
                break;
            case OnBoardOpenTab:
                name = "on_board_open_tab";
                break;
            case JoinCommunity_CommunitySelected:
                name = "join_community_selected";
                break;
            case JoinCommunity_SeeAllClick:
                name = "join_community_see_all_pressed";
                break;
            case ConversationsScreenOnSwipeToRefresh:
                name = "conversations_on_swipe_to_refresh";
                break;
            case MediaAttachedToMessage:
                name = "ImageAdded";
                break;
            default:
                name = type.name();
        }

        // The name must be set before send, because the actor receives this same event object.
        analyticsEvent.eventName = name;
        actor.send(analyticsEvent);
        // The debug line is written only after send returns. If the actor throws, no log line
        // appears.
        analytics.logger.debug("c", "Actor:" + actor.getName() + " sending " + analyticsEvent);
    }

    @Override
    public Object apply(Object object) {
        // In both branches the object argument must be the open SQLiteDatabase, and the
        // EventDatabase is taken from first.
        switch (kind) {
            case 8: {
                EventDatabase eventDatabase = (EventDatabase) first;
                String str = (String) second;
                SQLiteDatabase database = (SQLiteDatabase) object;

                eventDatabase.getClass();
                // The caller's statement runs before the counting query, so any change it makes to
                // events is already seen by the count and the delete below.
                database.compileStatement(str).execute();
                // The over-limit rows must be counted per transport before they are deleted. The
                // limit 16 here and in the DELETE must stay equal.
                Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawQuery.moveToNext()) {
                        // Column 0 is the count and column 1 the transport name, matching the
                        // SELECT order. Example: three rows for transport "t" at 16 attempts give
                        // recordDropped(3, MAX_RETRIES_REACHED, "t").
                        int i = rawQuery.getInt(0);
                        String transport = rawQuery.getString(1);
                        eventDatabase.recordDropped(i, DropReason.MAX_RETRIES_REACHED, transport);
                    }
                } finally {
                    // Closing in finally frees the cursor even if recordDropped throws, and that
                    // exception then skips the DELETE.
                    rawQuery.close();
                }
                // Rows with fewer than 16 attempts are kept. Only the rows counted above are
                // removed, as long as nothing changes events between the two statements.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }

            default: {
                EventDatabase eventDatabase = (EventDatabase) first;
                EventScope eventScope = (EventScope) second;
                SQLiteDatabase db = (SQLiteDatabase) object;
                // The config is read once. batchSize is both the limit for the first load and the
                // total the fill loop aims for.
                EventQueryConfig eventQueryConfig = eventDatabase.config;

                // Events of the requested priority are loaded first, up to the batch size.
                ArrayList result = eventDatabase.loadEvents(db, eventScope, eventQueryConfig.batchSize);
                // Fill the remaining batch with events of the other priorities.
                for (EventPriority priority : EventPriority.values()) {
                    // The requested priority was loaded above, so it is skipped here. The order of
                    // EventPriority.values() decides which other priority fills the batch first.
                    if (priority != eventScope.priority) {
                        // Only the space left in the batch is requested. Example: batchSize 50
                        // with 30 loaded asks the next priority for 20 and stops once none is
                        // left.
                        int i = eventQueryConfig.batchSize - result.size();
                        if (i <= 0) {
                            break;
                        }
                        // withPriority keeps the rest of the scope and changes only the priority.
                        // New events are appended after the ones already loaded.
                        result.addAll(eventDatabase.loadEvents(db, eventScope.withPriority(priority), i));
                    }
                }

                // Keys are event ids boxed as Long, and each value is the set of metadata entries
                // read for that event.
                HashMap metadataMap = new HashMap<>();
                StringBuilder stringBuilder = new StringBuilder("event_id IN (");

                // Builds "event_id IN (1,2,3)" from the loaded ids, with commas between ids only.
                for (int i = 0; i < result.size(); i++) {
                    stringBuilder.append(((StoredEvent) result.get(i)).id);
                    if (i < result.size() - 1) {
                        stringBuilder.append(',');
                    }
                }

                StringBuilder query = stringBuilder.append(')');
                // The selection is the built id string with no bind arguments. Columns are asked
                // for in the order event_id, name, value, which matches the indexes 0, 1 and 2
                // used below.
                Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, query.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // The long key is autoboxed to Long both here and in put, so the lookup
                        // finds the set already made for that id.
                        Set metadataSet = (Set) metadataMap.get(eventId);
                        if (metadataSet == null) {
                            metadataSet = new HashSet<>();
                            metadataMap.put(eventId, metadataSet);
                        }
                        // Each metadata row adds one entry under its event id. Several rows for
                        // one event gather in the same set.
                        metadataSet.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    cursor.close();
                }

                // A ListIterator is used so set can replace the current element while walking the
                // list.
                ListIterator iterator = result.listIterator();
                while (iterator.hasNext()) {
                    StoredEvent event = (StoredEvent) iterator.next();
                    long id = event.id;
                    // Events without metadata rows keep their original metadata.
                    if (!metadataMap.containsKey(id)) {
                        continue;
                    }

                    // The builder starts from the event's existing metadata, and addMetadata is
                    // called once for each loaded entry.
                    MetadataBuilder builder = event.metadata.toBuilder();
                    for (MetadataEntry entry : (Set<MetadataEntry>) metadataMap.get(id)) {
                        builder.addMetadata(entry.name, entry.value);
                    }

                    EventScope scope = event.scope;
                    EventMetadata metadata = builder.build();
                    // StoredEvent is rebuilt with the merged metadata and replaced in place, so
                    // the result keeps its order.
                    iterator.set(new StoredEvent(id, scope, metadata));
                }

                // The returned list holds the requested priority first, then the other priorities
                // in enum order, and every event that had metadata rows carries them.
                return result;
            }
        }
    }

    @Override
    public boolean evaluate() {
        // Both values come from the captured fields, and the tracker's done flag is the only state
        // kept between calls.
        DrawTracker tracker = (DrawTracker) first;
        TimeBudget timeBudget = (TimeBudget) second;
        // Once done, the tracker is never updated again and true is returned.
        if (!tracker.done) {
            tracker.update();
            // The resolved start is written back, so later checks use the same start time.
            long startMs = timeBudget.startMs = TimeBudget.resolveStart(tracker.source, timeBudget.startMs);
            // Example: a resolved start of 1000 ms and a duration of 500 ms ask isPending for the
            // target at 1500. The tracker is done once that returns false.
            tracker.done = !tracker.isPending(tracker.target, startMs + timeBudget.durationMs);
        }
        return tracker.done;
    }

    @Override
    public void deliver(Object t) {
        // Kinds 4 and 5 post a user update, kind 6 inserts a mention into the chat input, kind 11
        // signs in with a stored credential, and any other kind builds a Google credential first.
        switch (this.kind) {
            case 4: {
                // Kind 4 never reads t, so it can be called with any argument, including null.
                UserManager userManager = (UserManager) this.first;
                UserResponse userResponse = (UserResponse) this.second;
                EventPoster eventPoster = userManager.eventPoster;
                // Session listeners are posted before profile listeners.
                eventPoster.post(UserSessionListener.class, new UserResponseAction(userResponse, 0));
                eventPoster.post(UserProfileListener.class, new UserResponseAction(userResponse, 1));
                return;
            }

            case 5: {
                UserManager userManager = (UserManager) this.first;
                UserResponse userResponse = (UserResponse) this.second;
                // t is cast before anything is posted, so a listener of the wrong type throws and
                // no listener is told.
                UserListener listener = (UserListener) t;
                EventPoster eventPoster = userManager.eventPoster;
                eventPoster.post(UserSessionListener.class, new UserResponseAction(userResponse, 0));
                eventPoster.post(UserProfileListener.class, new UserResponseAction(userResponse, 1));
                // Case 5 also tells the given listener, after the posts.
                listener.onUserUpdated(userResponse.user);
                return;
            }

            case 6: {
                UserStrategyManager userStrategyManager = (UserStrategyManager) this.first;
                User user = (User) this.second;
                ChatBoxView view = (ChatBoxView) t;
                // query holds the text typed after the mention trigger. Its length decides how
                // many characters before the cursor are replaced.
                String str = userStrategyManager.query;

                ChatBoxFragment chatBoxFragment = (ChatBoxFragment) view;
                // These getClass calls throw on a null fragment, user or query before the input
                // text is read, so the field is not changed.
                chatBoxFragment.getClass();
                user.getClass();
                str.getClass();

                // The mention is "@" followed by the user's slug, for example "@joe" for slug
                // "joe".
                String str2 = TextUtil.concat("@", user.slug);
                LayoutBinding binding = chatBoxFragment.binding;
                binding.getClass();

                // The text is read once, and all edits below are made to this copy, which is then
                // written back whole.
                String str3 = ((EditText) binding.input).getText().toString();
                // Empty input is left untouched, and no mention is inserted.
                if (str3.length() > 0) {
                    LayoutBinding binding1 = chatBoxFragment.binding;
                    binding1.getClass();
                    // Replace the typed query before the cursor with the mention.
                    int start = 0;
                    // The query typed before the cursor is replaced, and the start is clamped at
                    // 0. Example: text "hello jo", cursor at 8, query "jo" and slug "joe" give
                    // "hello @joe" with the cursor at 10.
                    int candidateStart = ((EditText) binding1.input).getSelectionEnd() - str.length();
                    // Example: text "j" with the cursor at 1 and query "jo" gives a candidate of
                    // -1, so start stays 0. The end is 2, replace stops at the text end, and the
                    // result is "@joe" with the cursor at 4.
                    if (candidateStart >= 0) {
                        start = candidateStart;
                    }
                    // StringBuilder.replace accepts an end past the text length and stops at the
                    // end of the text, so a clamped start cannot throw here.
                    int end = str.length() + start;
                    StringBuilder stringBuilder = new StringBuilder(str3);
                    // replace removes the characters from start up to end and puts the mention in
                    // their place. The text grows by the mention length minus the removed length.
                    stringBuilder.replace(start, end, str2);

                    LayoutBinding binding2 = chatBoxFragment.binding;
                    binding2.getClass();
                    ((EditText) binding2.input).setText(stringBuilder);
                    LayoutBinding binding3 = chatBoxFragment.binding;
                    binding3.getClass();
                    ((EditText) binding3.input).setSelection(str2.length() + start);
                }
                return;
            }

            case 11: {
                AuthCredential credential = (AuthCredential) this.first;
                String email = (String) this.second;
                ((SignInUseCase) (SignInHandler) t).signIn(credential, null, email);
                return;
            }

            default: {
                // The default kind captures the Google account in first and the method type string
                // in second, the reverse of kind 11's credential-then-email order.
                GoogleSignInAccount acct = (GoogleSignInAccount) this.first;
                String signInMethodType = (String) this.second;
                SignInHandler handler = (SignInHandler) t;
                // The credential is built from the Google account's ID token, with no access
                // token.
                AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
                // The account's email is passed to signIn as the third argument, beside the
                // credential built from the ID token.
                String email = acct.getEmail();
                ((SignInUseCase) handler).signIn(credential, signInMethodType, email);
                return;
            }
        }
    }

    @Override
    public void onFileReady(File file) {
        // The loader and request are cast before the file is checked, so a wrong captured type
        // throws before the file null check.
        FileLoader loader = (FileLoader) first;
        FileRequest request = (FileRequest) this.second;

        // Throws on a null file before any loader state is set.
        file.getClass();
        // The request and file are stored before onReady runs, so the callback sees them.
        loader.request = request;
        loader.file = file;
        // onReady is read only after both fields are set. A null onReady leaves the request and
        // file stored with nothing else run.
        Runnable runnable = loader.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public FrozenCollection createCandidates(int rendererIndex, MediaTrackGroup group, int[] support) {
        // parameters is cast before the switch, so both kinds need a SelectionParameters in first.
        SelectionParameters parameters = (SelectionParameters) first;

        switch (this.kind) {
            case 14: {
                // Support for the whole renderer is taken from the array captured in second,
                // indexed by renderer.
                int mixedSupport = ((int[]) second)[rendererIndex];
                int viewWidth = parameters.viewWidth;
                int viewHeight = parameters.viewHeight;
                boolean orientationMayChange = parameters.orientationMayChange;
                int maxPixels;
                // A view side left at Integer.MAX_VALUE means no viewport limit, so every format
                // counts as within the viewport.
                if (viewWidth != Integer.MAX_VALUE && viewHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int i = 0; i < group.length; i++) {
                        MediaFormat format = group.formats[i];
                        int width = format.width;
                        int height = format.height;
                        // Formats with a zero, negative or unknown width or height are skipped
                        // when searching for the cap.
                        if (width > 0 && height > 0) {
                            int fitWidth;
                            int fitHeight;
                            // When the orientation may change and the format and the view face
                            // different ways, the view sides are swapped, so a landscape format is
                            // measured against a landscape view.
                            if (orientationMayChange && (width > height) != (viewWidth > viewHeight)) {
                                fitHeight = viewWidth;
                                fitWidth = viewHeight;
                            } else {
                                fitWidth = viewWidth;
                                fitHeight = viewHeight;
                            }
                            // Cross-multiplying compares aspect ratios without division. The side
                            // whose ratio is larger is pinned to the fit size, and the other side
                            // is scaled with divideCeil.
                            int scaledWidth = width * fitHeight;
                            int scaledHeight = height * fitWidth;
                            Point point;
                            if (scaledWidth >= scaledHeight) {
                                // Example of the other branch: a 1280x720 view without orientation
                                // change and a 640x480 format give 460800 < 614400, so the point
                                // is (960, 720). 640 is below 940, so this format does not set the
                                // cap.
                                point = new Point(fitWidth, MediaUtil.divideCeil(scaledHeight, width));
                            } else {
                                point = new Point(MediaUtil.divideCeil(scaledWidth, height), fitHeight);
                            }
                            int formatWidth = format.width;
                            // pixels is the format's own size, width times height, and is compared
                            // only against the current cap.
                            int pixels = formatWidth * height;
                            // Keeps the smallest format that still covers at least 98% of the
                            // fitted size on both axes; its pixel count becomes the cap. Example:
                            // a view of 1080x1920 with orientation allowed to change and a
                            // 1920x1080 format swap to a fit of 1920x1080, and the point is (1920,
                            // 1080). 1920 >= 1881 and 1080 >= 1058, so maxPixels becomes 2073600.
                            if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                // The candidate array starts with room for 4 and grows through ArrayUtils.grow
                // once it is full.
                ArgumentChecks.requireNonNegative(4, "initialCapacity");
                Object[] candidates = new Object[4];
                int count = 0;
                for (int i = 0; i < group.length; i++) {
                    MediaFormat format = group.formats[i];
                    int width = format.width;
                    int height;
                    int pixelCount;
                    // height is assigned inside the condition, and only when the width is known. A
                    // width of -1 sends the format straight to the else branch.
                    if (width != -1 && (height = format.height) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // Formats with an unknown width or height (-1) only count as within the
                    // viewport when there is no pixel cap.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    // support[i] is the support level of this track, and mixedSupport is the level
                    // for the whole renderer taken from second. Example: with a cap of 2073600, a
                    // 3840x2160 format (8294400 pixels) gets withinViewport false.
                    VideoTrackCandidate candidate = new VideoTrackCandidate(rendererIndex, group, i, parameters, support[i], mixedSupport, withinViewport);
                    int needed = count + 1;
                    if (candidates.length < needed) {
                        // copyOf keeps the candidates already stored and pads the new slots with
                        // null.
                        candidates = Arrays.copyOf(candidates, ArrayUtils.grow(candidates.length, needed));
                    } else if (0 != 0) {
                        candidates = (Object[]) candidates.clone();
                    }
                    candidates[count] = candidate;
                    count++;
                }
                // count says how many leading slots hold candidates, so null padding left by
                // growth is not counted.
                return FrozenList.fromArray(count, candidates);
            }

            default: {
                // Every text candidate gets this same MIME string, whatever the format of its own
                // track.
                String mimeType = (String) second;
                ImmutableIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                ArgumentChecks.requireNonNegative(4, "initialCapacity");
                Object[] candidates = new Object[4];
                int count = 0;
                for (int i = 0; i < group.length; i++) {
                    // Every track in the group becomes a candidate and carries the captured MIME
                    // type.
                    TextTrackCandidate candidate = new TextTrackCandidate(rendererIndex, group, i, parameters, support[i], mimeType);
                    int needed = count + 1;
                    if (candidates.length < needed) {
                        candidates = Arrays.copyOf(candidates, ArrayUtils.grow(candidates.length, needed));
                    } else if (0 != 0) {
                        candidates = (Object[]) candidates.clone();
                    }
                    candidates[count] = candidate;
                    count++;
                }
                return FrozenList.fromArray(count, candidates);
            }
        }
    }

    @Override
    public void onReactionSelected(ReactionType reactionType) {
        // Kind 0 works from a chat view model and the reacted message. Any other kind works from a
        // MessageActionsPresenter and a PendingFormat.
        switch (kind) {
            case 0: {
                ChatMessagesViewModel viewModel = (ChatMessagesViewModel) first;
                ChatMessage message = (ChatMessage) second;

                AnalyticsTracker analyticsSink = viewModel.analytics;
                ChatApi api = ((ApiClient) viewModel.apiClient).api;
                // Kind 0 puts the view model's user id in the body. The default kind leaves that
                // position null.
                ReactionBody reactionBody = new ReactionBody(reactionType, null, viewModel.userId);
                // The add call is always built first and replaced when the reaction is being
                // removed. Only the final call is enqueued.
                ApiCall<ChatMessage> call = api.addReaction(message.getMessageId(), reactionBody);
                ChatRoom chatRoom = ((ChatRoomWorkerViewModel) viewModel.chatState).chatRoom;

                // Selecting a reaction the message already has removes it; otherwise it is added.
                // The analytics event follows the same choice.
                if (message.hasReaction(reactionType)) {
                    call = api.removeReaction(message.getMessageId(), reactionBody);
                    ThreadChatRemoveReaction analyticsEvent = new ThreadChatRemoveReaction(reactionType.getAnalyticsName(reactionType), chatRoom.getRoomId(), chatRoom.title, chatRoom.isParticipant);
                    ((AnalyticsManager) analyticsSink).logEvent(analyticsEvent);
                } else {
                    // ThreadChatAddReaction is given the title before the room id, while the
                    // remove events take the room id first. Each call follows its own
                    // constructor's order.
                    ThreadChatAddReaction analyticsEvent = new ThreadChatAddReaction(reactionType.getAnalyticsName(reactionType), chatRoom.title, chatRoom.getRoomId(), chatRoom.isParticipant);
                    ((AnalyticsManager) analyticsSink).logEvent(analyticsEvent);
                }

                // The response is handed to a MultiCallbackHandler built from the view model with
                // 0.
                call.enqueue(new MultiCallbackHandler(viewModel, 0));
                return;
            }

            default: {
                MessageActionsPresenter presenter = (MessageActionsPresenter) first;
                PendingFormat pendingFormat = (PendingFormat) second;

                // The presenter supplies the analytics sink, API client, chat state and the
                // message being reacted to.
                AnalyticsTracker analyticsSink = presenter.analytics;
                ChatRoomWorkerViewModel chatState = (ChatRoomWorkerViewModel) presenter.chatState;
                ChatRoom chatRoom = chatState.chatRoom;
                ChatThread chatThread = chatState.chatThread;

                // Nothing is sent or logged when no chat room is set.
                if (chatRoom != null) {
                    ChatApi api = ((ApiClient) presenter.apiClient).api;
                    // This body carries only the reaction type, with both other fields null.
                    ReactionBody reactionBody = new ReactionBody(reactionType, null, null);
                    ApiCall<ChatMessage> call = api.addReaction(presenter.message.getMessageId(), reactionBody);

                    if (presenter.message.hasReaction(reactionType)) {
                        call = api.removeReaction(presenter.message.getMessageId(), reactionBody);
                        // Thread events are logged when a thread is open; otherwise group-chat
                        // events are logged.
                        if (chatThread != null) {
                            ThreadChatRemoveReaction analyticsEvent = new ThreadChatRemoveReaction(reactionType.getAnalyticsName(reactionType), chatRoom.getRoomId(), chatRoom.title, chatRoom.isParticipant);
                            ((AnalyticsManager) analyticsSink).logEvent(analyticsEvent);
                        } else {
                            GroupChatRemoveReaction analyticsEvent = new GroupChatRemoveReaction(reactionType.getAnalyticsName(reactionType), chatRoom.getRoomId(), chatRoom.title, chatRoom.isParticipant);
                            ((AnalyticsManager) analyticsSink).logEvent(analyticsEvent);
                        }
                    } else if (chatThread != null) {
                        ThreadChatAddReaction analyticsEvent = new ThreadChatAddReaction(reactionType.getAnalyticsName(reactionType), chatRoom.title, chatRoom.getRoomId(), chatRoom.isParticipant);
                        ((AnalyticsManager) analyticsSink).logEvent(analyticsEvent);
                    } else {
                        GroupChatAddReaction analyticsEvent = new GroupChatAddReaction(reactionType.getAnalyticsName(reactionType), chatRoom.getRoomId(), chatRoom.title, chatRoom.isParticipant);
                        ((AnalyticsManager) analyticsSink).logEvent(analyticsEvent);
                    }
                    // The call is enqueued only inside the room check, so without a room no
                    // request is made. The response goes to a ResponseCallback built with 12, the
                    // presenter, the pending format and false.
                    call.enqueue(new ResponseCallback(12, presenter, pendingFormat, false));
                }
                return;
            }
        }
    }

    @Override
    public void onEventsFinished(Object o, EventFlags flags) {
        // first is the collector holding event moments, second the player, and o the reporter that
        // receives every metric below.
        PlayerEventCollector collector = (PlayerEventCollector) first;
        PlayerHandle player = (PlayerHandle) second;
        PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) o;
        // eventTimes maps event flag numbers to the moments recorded for them by the collector.
        SparseArray eventTimes = collector.eventTimes;
        // Copies the moment of every flagged event first. Every flagged event must already have a
        // recorded moment, because getClass throws on a missing one.
        SparseArray events = new SparseArray<>(flags.flags.size());
        for (int i = 0; i < flags.flags.size(); i++) {
            int event = flags.keyAt(i);
            EventMoment moment = (EventMoment) eventTimes.get(event);
            moment.getClass();
            events.append(event, moment);
        }
        // The reporter is checked only after the copy, so a missing moment throws before a null
        // reporter would.
        reporter.getClass();
        // An empty flag set returns here, so no session, error, format, network or state update
        // happens.
        if (flags.flags.size() == 0) {
            return;
        }
        // Sessions are updated once per flag, in the order the flags are stored, using each flag's
        // own moment.
        for (int i = 0; i < flags.flags.size(); i++) {
            int event = flags.keyAt(i);
            EventMoment moment = (EventMoment) events.get(event);
            moment.getClass();
            SessionTracker tracker = reporter.sessionManager;
            // For event 0 the tracker takes the new timeline. Sessions that no longer resolve
            // against it, or have already finished, are removed. Created sessions are reported as
            // finished, and the current one is cleared before the listener is told.
            if (event == 0) {
                // The tracker's monitor is held while its timeline and session map change, and
                // also while onSessionFinished calls are made.
                synchronized (tracker) {
                    // A null listener throws before the timeline is replaced, so the tracker is
                    // left unchanged.
                    tracker.listener.getClass();
                    PlaybackPosition previousTimeline = tracker.timeline;
                    tracker.timeline = moment.timeline;
                    Iterator iterator = tracker.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        SessionDescriptor session = (SessionDescriptor) iterator.next();
                        // A session stays only if it resolves from the old timeline to the new one
                        // and is not finished at this moment.
                        if (session.resolve(previousTimeline, tracker.timeline) && !session.isFinished(moment)) {
                            continue;
                        }
                        iterator.remove();
                        if (session.created) {
                            if (session.sessionId.equals(tracker.currentSessionId)) {
                                // The current session is cleared before its finish is reported, so
                                // the listener never sees it as current.
                                tracker.clearCurrent(session);
                            }
                            tracker.listener.onSessionFinished(moment, session.sessionId);
                        }
                    }
                    // The current session is chosen again only after stale sessions are removed,
                    // so it can only come from those that remain.
                    tracker.updateCurrentSession(moment);
                }
            } else if (event == 11) {
                // The discontinuity reason is read before taking the lock. A reason of 0 marks an
                // automatic transition.
                int discontinuityReason = reporter.discontinuityReason;
                synchronized (tracker) {
                    tracker.listener.getClass();
                    boolean autoTransition = discontinuityReason == 0;
                    Iterator iterator = tracker.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        SessionDescriptor session = (SessionDescriptor) iterator.next();
                        // Unlike event 0, the timeline is not changed here. Only sessions finished
                        // at this moment are removed.
                        if (session.isFinished(moment)) {
                            iterator.remove();
                            if (session.created) {
                                boolean isCurrent = session.sessionId.equals(tracker.currentSessionId);
                                if (autoTransition && isCurrent) {
                                    boolean active = session.active;
                                }
                                if (isCurrent) {
                                    tracker.clearCurrent(session);
                                }
                                tracker.listener.onSessionFinished(moment, session.sessionId);
                            }
                        }
                    }
                    tracker.updateCurrentSession(moment);
                }
            } else {
                // Every flag other than 0 and 11 goes to updateSessions with its moment.
                tracker.updateSessions(moment);
            }
        }
        // One timestamp is used for every metric reported in this batch, so they all share the
        // same time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The timeline from flag 0 is passed on only when a metrics builder exists. Without one,
        // the flag is used only for sessions.
        if (flags.flags.get(0)) {
            EventMoment moment = (EventMoment) events.get(0);
            moment.getClass();
            if (reporter.metricsBuilder != null) {
                reporter.updateTimeline(moment.timeline, moment.mediaPeriodId);
            }
        }
        if (flags.flags.get(2) && reporter.metricsBuilder != null) {
            PlayerCore playerCore = (PlayerCore) player;
            playerCore.checkThread();
            // checkThread runs before playbackInfo is read. The iterator walks the track groups of
            // the current selection from the start.
            ImmutableIterator iterator = playerCore.playbackInfo.trackSelection.tracks.groups.listIterator(0);
            DrmData drmData;
            // Finds the DRM data of the first selected format that has any.
            search:
            while (true) {
                if (!iterator.hasNext()) {
                    drmData = null;
                    break;
                }
                TrackGroupInfo groupInfo = (TrackGroupInfo) iterator.next();
                for (int i = 0; i < groupInfo.length; i++) {
                    if (groupInfo.selected[i]) {
                        // Each selected format is checked in group order, and formats without DRM
                        // data are passed over.
                        drmData = groupInfo.trackGroup.formats[i].drmInitData;
                        if (drmData != null) {
                            break search;
                        }
                    }
                }
            }
            if (drmData != null) {
                PlaybackMetrics.Builder builder = reporter.metricsBuilder;
                // Example: schemes in the order PlayReady then Widevine stop at the first one, so
                // the type is 2, not 3.
                int drmType = 1;
                // The first scheme that matches one of the three known UUIDs sets the DRM type. If
                // none matches, the type stays 1.
                for (int i = 0; i < drmData.schemeCount; i++) {
                    UUID uuid = drmData.schemes[i].uuid;
                    if (uuid.equals(MediaConstants.WIDEVINE_UUID)) {
                        drmType = 3;
                        break;
                    } else if (uuid.equals(MediaConstants.PLAYREADY_UUID)) {
                        drmType = 2;
                        break;
                    } else if (uuid.equals(MediaConstants.CLEARKEY_UUID)) {
                        drmType = 6;
                        break;
                    }
                }
                MetricsCompat.setDrmType(builder, drmType);
            }
        }
        if (flags.flags.get(1011)) {
            // The underrun count grows by one for each batch that carries flag 1011.
            reporter.audioUnderrunCount++;
        }
        PlaybackException error = reporter.pendingError;
        // 13 is kept only when a fatal error blocks every other state choice below.
        int newState = 13;
        if (error != null) {
            int errorCode = error.errorCode;
            Context context = reporter.context;
            boolean manifestLoad = reporter.loadDataType == 4;
            z0_2 errorInfo;
            // Error code 1001 skips cause inspection entirely. Any other code needs a non-null
            // cause, because getClass throws otherwise.
            if (errorCode != 1001) {
                int formatSupport;
                boolean rendererError;
                if (error instanceof ExoPlaybackException) {
                    ExoPlaybackException exoError = (ExoPlaybackException) error;
                    // Only an ExoPlaybackException of type 1 counts as a renderer error, and only
                    // such errors report a format support value.
                    rendererError = exoError.type == 1;
                    formatSupport = exoError.rendererFormatSupport;
                } else {
                    formatSupport = 0;
                    rendererError = false;
                }
                Throwable cause = error.getCause();
                cause.getClass();
                // The IOException subclasses are tested in a fixed order, and the first match
                // decides the code. A more specific type must be checked before the general type
                // it extends.
                if (cause instanceof IOException) {
                    // Example: an InvalidResponseCodeException with code 404 gives z0_2(5, 404),
                    // so the HTTP code becomes the sub-error.
                    if (cause instanceof HttpDataSource$InvalidResponseCodeException) {
                        int responseCode = ((HttpDataSource$InvalidResponseCodeException) cause).responseCode;
                        errorInfo = new z0_2(5, responseCode);
                    } else if (!(cause instanceof HttpDataSource$InvalidContentTypeException)
                            && !(cause instanceof ParserException)) {
                        boolean httpError = cause instanceof HttpDataSource$HttpDataSourceException;
                        if (!httpError && !(cause instanceof UdpDataSource$UdpDataSourceException)) {
                            // Error code 1002 gives 21 for any IOException reaching this branch,
                            // before DRM and file causes are looked at.
                            if (errorCode == 1002) {
                                errorInfo = new z0_2(21, 0);
                            } else if (cause instanceof DrmSession$DrmSessionException) {
                                Throwable drmCause = cause.getCause();
                                drmCause.getClass();
                                int sdkInt = MediaUtil.sdkInt;
                                // Each SDK check sits before its instanceof test, so a platform
                                // exception class is only tested on API levels that have it.
                                if (sdkInt >= 21 && drmCause instanceof MediaDrm.MediaDrmStateException) {
                                    int diagnosticCode = MediaUtil.errorCodeFromDiagnostics(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                    int drmError;
                                    // Example: diagnostic info whose category is 6003 gives
                                    // z0_2(28, code). The diagnostic code itself is the sub-error.
                                    switch (MediaUtil.drmErrorCategory(diagnosticCode)) {
                                        case 6002:
                                            drmError = 24;
                                            break;
                                        case 6003:
                                            drmError = 28;
                                            break;
                                        case 6004:
                                            drmError = 25;
                                            break;
                                        case 6005:
                                            drmError = 26;
                                            break;
                                        default:
                                            drmError = 27;
                                            break;
                                    }
                                    errorInfo = new z0_2(drmError, diagnosticCode);
                                } else if (sdkInt >= 23 && drmCause instanceof MediaDrmResetException) {
                                    errorInfo = new z0_2(27, 0);
                                } else if (sdkInt >= 18 && drmCause instanceof NotProvisionedException) {
                                    errorInfo = new z0_2(24, 0);
                                } else if (sdkInt >= 18 && drmCause instanceof DeniedByServerException) {
                                    errorInfo = new z0_2(29, 0);
                                } else if (drmCause instanceof UnsupportedDrmException) {
                                    errorInfo = new z0_2(23, 0);
                                } else if (drmCause instanceof DefaultDrmSessionManager$MissingSchemeDataException) {
                                    errorInfo = new z0_2(28, 0);
                                } else {
                                    errorInfo = new z0_2(30, 0);
                                }
                            } else if (cause instanceof FileDataSource$FileDataSourceException
                                    && cause.getCause() instanceof FileNotFoundException) {
                                Throwable fileCause = cause.getCause();
                                fileCause.getClass();
                                Throwable rootCause = fileCause.getCause();
                                if (MediaUtil.sdkInt >= 21 && rootCause instanceof ErrnoException
                                        && ((ErrnoException) rootCause).errno == OsConstants.EACCES) {
                                    errorInfo = new z0_2(32, 0);
                                } else {
                                    errorInfo = new z0_2(31, 0);
                                }
                            } else {
                                errorInfo = new z0_2(9, 0);
                            }
                        } else if (NetworkMonitor.getInstance(context).getNetworkType() != 1) {
                            Throwable networkCause = cause.getCause();
                            if (networkCause instanceof UnknownHostException) {
                                errorInfo = new z0_2(6, 0);
                            } else if (networkCause instanceof SocketTimeoutException) {
                                errorInfo = new z0_2(7, 0);
                            } else if (httpError && ((HttpDataSource$HttpDataSourceException) cause).type == 1) {
                                errorInfo = new z0_2(4, 0);
                            } else {
                                errorInfo = new z0_2(8, 0);
                            }
                        } else {
                            errorInfo = new z0_2(3, 0);
                        }
                    } else {
                        // Content-type and parser errors are told apart only by whether the
                        // current load is of data type 4.
                        errorInfo = new z0_2(manifestLoad ? 10 : 11, 0);
                    }
                } else {
                    // Starts at 24, so a crypto error in category 6002 keeps 24, matching the 6002
                    // case of the DRM session branch.
                    int drmError = 24;
                    // Renderer errors are classed first by the format support the renderer
                    // reported. Only when support is 2, or the error is not from a renderer, does
                    // the cause type decide.
                    if (rendererError && (formatSupport == 0 || formatSupport == 1)) {
                        errorInfo = new z0_2(35, 0);
                    } else if (rendererError && formatSupport == 3) {
                        errorInfo = new z0_2(15, 0);
                    } else if (!rendererError || formatSupport != 2) {
                        if (cause instanceof MediaCodecRenderer$DecoderInitializationException) {
                            int diagnosticCode = MediaUtil.errorCodeFromDiagnostics(((MediaCodecRenderer$DecoderInitializationException) cause).diagnosticInfo);
                            errorInfo = new z0_2(13, diagnosticCode);
                        } else if (cause instanceof MediaCodecDecoderException) {
                            int diagnosticCode = MediaUtil.errorCodeFromDiagnostics(((MediaCodecDecoderException) cause).diagnosticInfo);
                            errorInfo = new z0_2(14, diagnosticCode);
                        } else if (cause instanceof OutOfMemoryError) {
                            // An OutOfMemoryError shares code 14 with MediaCodecDecoderException
                            // but carries sub-error 0.
                            errorInfo = new z0_2(14, 0);
                        } else if (cause instanceof AudioSink$InitializationException) {
                            int audioTrackState = ((AudioSink$InitializationException) cause).audioTrackState;
                            errorInfo = new z0_2(17, audioTrackState);
                        } else if (cause instanceof AudioSink$WriteException) {
                            int writeError = ((AudioSink$WriteException) cause).errorCode;
                            errorInfo = new z0_2(18, writeError);
                        } else if (MediaUtil.sdkInt >= 16 && cause instanceof MediaCodec.CryptoException) {
                            int cryptoError = ((MediaCodec.CryptoException) cause).getErrorCode();
                            // Example: a crypto error whose category is 6004 gives z0_2(25,
                            // cryptoError).
                            switch (MediaUtil.drmErrorCategory(cryptoError)) {
                                case 6002:
                                    break;
                                case 6003:
                                    drmError = 28;
                                    break;
                                case 6004:
                                    drmError = 25;
                                    break;
                                case 6005:
                                    drmError = 26;
                                    break;
                                default:
                                    drmError = 27;
                                    break;
                            }
                            errorInfo = new z0_2(drmError, cryptoError);
                        } else {
                            errorInfo = new z0_2(22, 0);
                        }
                    } else {
                        errorInfo = new z0_2(23, 0);
                    }
                }
            } else {
                // Code 1001 never reads the cause, so a null cause is allowed only for this code.
                errorInfo = new z0_2(20, 0);
            }
            // errorInfo.a is sent as the error code and errorInfo.b as the sub-error code. The
            // time is measured from reporter.startTimeMs.
            reporter.session.reportPlaybackErrorEvent(MetricsBuilders.newErrorEvent().setTimeSinceCreatedMillis(elapsedRealtime - reporter.startTimeMs)
                    .setErrorCode(errorInfo.a).setSubErrorCode(errorInfo.b).setException(error).build());
            // eventsReported is set whenever an error is sent, as it is for a state change below.
            reporter.eventsReported = true;
            // Clearing the pending error means each error is reported once, on the first batch of
            // events after it is set.
            reporter.pendingError = null;
        }
        if (flags.flags.get(2)) {
            PlayerCore playerCore = (PlayerCore) player;
            playerCore.checkThread();
            TrackSet tracks = playerCore.playbackInfo.trackSelection.tracks;
            // hasType codes differ from reportTrackChange codes: video is hasType 2 but report 1,
            // audio is 1 and 0, text is 3 and 2.
            boolean hasVideo = tracks.hasType(2);
            boolean hasAudio = tracks.hasType(1);
            boolean hasText = tracks.hasType(3);
            // A track type that has disappeared from the selection is reported as a change to a
            // null format. Nothing is reported when no video, audio or text track exists at all.
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo && !MediaUtil.areEqual(reporter.currentVideoFormat, null)) {
                    int reason = reporter.currentVideoFormat == null ? 1 : 0;
                    reporter.currentVideoFormat = null;
                    reporter.reportTrackChange(1, elapsedRealtime, null, reason);
                }
                if (!hasAudio && !MediaUtil.areEqual(reporter.currentAudioFormat, null)) {
                    int reason = reporter.currentAudioFormat == null ? 1 : 0;
                    reporter.currentAudioFormat = null;
                    reporter.reportTrackChange(0, elapsedRealtime, null, reason);
                }
                if (!hasText && !MediaUtil.areEqual(reporter.currentTextFormat, null)) {
                    int reason = reporter.currentTextFormat == null ? 1 : 0;
                    reporter.currentTextFormat = null;
                    reporter.reportTrackChange(2, elapsedRealtime, null, reason);
                }
            }
        }
        // canReport decides whether the pending video format may be sent in this batch. Otherwise
        // it stays pending.
        if (reporter.canReport(reporter.pendingVideoFormat)) {
            MetadataSink pending = reporter.pendingVideoFormat;
            MediaFormat format = (MediaFormat) pending.format;
            // A pending video format with an unknown height (-1) stays pending and is retried on a
            // later batch.
            if (format.height != -1) {
                int reason = pending.reason;
                // A format equal to the current one is not sent again, but the pending entry is
                // still cleared below.
                if (!MediaUtil.areEqual(reporter.currentVideoFormat, format)) {
                    // A first format reported with reason 0 is sent with reason 1 instead. The
                    // same rule applies to audio and text.
                    int trackReason = reporter.currentVideoFormat == null && reason == 0 ? 1 : reason;
                    reporter.currentVideoFormat = format;
                    reporter.reportTrackChange(1, elapsedRealtime, format, trackReason);
                }
                // The pending video entry is cleared only inside the height check, so an unknown
                // height keeps it for a later batch.
                reporter.pendingVideoFormat = null;
            }
        }
        if (reporter.canReport(reporter.pendingAudioFormat)) {
            MetadataSink pending = reporter.pendingAudioFormat;
            MediaFormat format = (MediaFormat) pending.format;
            int reason = pending.reason;
            // Audio has no height check, so a reportable pending audio format is always used up in
            // this batch.
            if (!MediaUtil.areEqual(reporter.currentAudioFormat, format)) {
                int trackReason = reporter.currentAudioFormat == null && reason == 0 ? 1 : reason;
                reporter.currentAudioFormat = format;
                reporter.reportTrackChange(0, elapsedRealtime, format, trackReason);
            }
            reporter.pendingAudioFormat = null;
        }
        if (reporter.canReport(reporter.pendingTextFormat)) {
            MetadataSink pending = reporter.pendingTextFormat;
            MediaFormat format = (MediaFormat) pending.format;
            int reason = pending.reason;
            if (!MediaUtil.areEqual(reporter.currentTextFormat, format)) {
                int trackReason = reporter.currentTextFormat == null && reason == 0 ? 1 : reason;
                reporter.currentTextFormat = format;
                reporter.reportTrackChange(2, elapsedRealtime, format, trackReason);
            }
            reporter.pendingTextFormat = null;
        }
        int networkType;
        // Translates the NetworkMonitor type into the value passed to reportNetworkEvent. Unlisted
        // types become 1.
        switch (NetworkMonitor.getInstance(reporter.context).getNetworkType()) {
            case 0:
                networkType = 0;
                break;
            case 1:
                networkType = 9;
                break;
            case 2:
                networkType = 2;
                break;
            case 3:
                networkType = 4;
                break;
            case 4:
                networkType = 5;
                break;
            case 5:
                networkType = 6;
                break;
            case 7:
                networkType = 3;
                break;
            case 9:
                networkType = 8;
                break;
            case 10:
                networkType = 7;
                break;
            default:
                networkType = 1;
                break;
        }
        // A network event is only sent when the translated type changes.
        if (networkType != reporter.currentNetworkType) {
            reporter.currentNetworkType = networkType;
            reporter.session.reportNetworkEvent(MetricsBuilders.newNetworkEvent().setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(elapsedRealtime - reporter.startTimeMs).build());
        }
        PlayerCore playerCore = (PlayerCore) player;
        // checkThread runs before each read of playbackInfo here.
        playerCore.checkThread();
        // Seeking ends once the player leaves state 2.
        if (playerCore.playbackInfo.state != 2) {
            reporter.isSeeking = false;
        }
        playerCore.checkThread();
        // The fatal-error mark is set only when flag 10 arrives while the player holds an error.
        // It is cleared as soon as the player has no error.
        if (playerCore.playbackInfo.error == null) {
            // The mark clears whenever the player has no error, whatever the flags hold.
            reporter.hasFatalError = false;
        } else if (flags.flags.get(10)) {
            reporter.hasFatalError = true;
        }
        playerCore.checkThread();
        int playerState = playerCore.playbackInfo.state;
        // Seeking outranks every other state. A fatal error leaves newState at 13. An unmatched
        // player state keeps the previous state.
        if (reporter.isSeeking) {
            // Seeking wins even over a fatal error, so a seek during an error reports 5.
            newState = 5;
        } else if (!reporter.hasFatalError) {
            if (playerState == 4) {
                newState = 11;
            } else if (playerState == 2) {
                int currentState = reporter.currentPlaybackState;
                // A buffering state right after state 0 or 2 stays at 2. Later buffering is split
                // by play-when-ready and suppression.
                if (currentState != 0 && currentState != 2) {
                    if (!playerCore.isPlayWhenReady()) {
                        newState = 7;
                    } else {
                        playerCore.checkThread();
                        if (playerCore.playbackInfo.suppressionReason != 0) {
                            newState = 10;
                        } else {
                            newState = 6;
                        }
                    }
                } else {
                    newState = 2;
                }
            } else if (playerState == 3) {
                if (!playerCore.isPlayWhenReady()) {
                    newState = 4;
                } else {
                    playerCore.checkThread();
                    if (playerCore.playbackInfo.suppressionReason != 0) {
                        newState = 9;
                    } else {
                        newState = 3;
                    }
                }
            } else if (playerState == 1 && reporter.currentPlaybackState != 0) {
                // Player state 1 gives 12 unless the previous state was 0. In that case the
                // previous state, 0, is kept.
                newState = 12;
            } else {
                newState = reporter.currentPlaybackState;
            }
        }
        // State events are only sent on change, and each change marks that events were reported.
        if (reporter.currentPlaybackState != newState) {
            reporter.currentPlaybackState = newState;
            reporter.eventsReported = true;
            reporter.session.reportPlaybackStateEvent(MetricsBuilders.newStateEvent().setState(reporter.currentPlaybackState)
                    .setTimeSinceCreatedMillis(elapsedRealtime - reporter.startTimeMs).build());
        }
        // Flag 1028 ends every session. The current one is cleared first, then all are removed,
        // and created ones are reported as finished.
        if (flags.flags.get(1028)) {
            SessionTracker tracker = reporter.sessionManager;
            // Flag 1028 must have a recorded moment, or getClass throws before any session is
            // ended.
            EventMoment moment = (EventMoment) events.get(1028);
            moment.getClass();
            synchronized (tracker) {
                String currentSessionId = tracker.currentSessionId;
                if (currentSessionId != null) {
                    SessionDescriptor current = (SessionDescriptor) tracker.sessions.get(currentSessionId);
                    // The current id must still be in the map, because getClass throws on a
                    // missing descriptor.
                    current.getClass();
                    tracker.clearCurrent(current);
                }
                Iterator iterator = tracker.sessions.values().iterator();
                while (iterator.hasNext()) {
                    SessionDescriptor session = (SessionDescriptor) iterator.next();
                    iterator.remove();
                    if (session.created) {
                        PlaybackMetricsReporter listener = tracker.listener;
                        // Unlike the event 0 and 11 paths, this path checks the listener for null,
                        // so sessions are still removed without one.
                        if (listener != null) {
                            listener.onSessionFinished(moment, session.sessionId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both the setting and the auto-logging flag must be on. A null settings object counts as off.
     */
    public void startReporterIfEnabled() {
        AppSettings settings = (AppSettings) this.first;
        String payload = (String) this.second;
        Set disabled = FeatureFlags.disabled;
        // If the BackgroundReporter class is in the disabled set, the whole body is skipped and
        // nothing is reported.
        if (!disabled.contains(BackgroundReporter.class)) {
            try {
                boolean loggingEnabled = false;
                // featureEnabled is computed before the user settings load, and a null settings
                // object makes it false.
                boolean featureEnabled = settings != null && settings.featureEnabled;
                SdkCore sdkCore = SdkCore.INSTANCE;
                UserSettings userSettings = UserSettings.INSTANCE;
                // If UserSettings is disabled, loggingEnabled stays false, so the reporter is
                // never started.
                if (!disabled.contains(UserSettings.class)) {
                    try {
                        // ensureLoaded runs before autoLogging is read, so the flag comes from
                        // loaded settings.
                        UserSettings.INSTANCE.ensureLoaded();
                        loggingEnabled = UserSettings.autoLogging.isEnabled();
                    } catch (Throwable e) {
                        // Auto-logging stays off if loading the user settings fails. The failure
                        // is reported under UserSettings.
                        FeatureFlags.report(e, UserSettings.class);
                    }
                }
                if (featureEnabled && loggingEnabled) {
                    BackgroundReporter reporter = BackgroundReporter.INSTANCE;
                    // This check looks for the reporter instance in the disabled set, while the
                    // outer check uses the BackgroundReporter class.
                    if (!FeatureFlags.disabled.contains(reporter)) {
                        try {
                            // The flag is set before the task is queued, so the report runs at
                            // most once per process.
                            if (!BackgroundReporter.started) {
                                BackgroundReporter.started = true;
                                // The task gets the captured payload and 1, and runs on the SDK
                                // executor, not on the calling thread.
                                SdkCore.getExecutor().execute(new ReportTask(payload, 1));
                            }
                        } catch (Throwable e) {
                            FeatureFlags.report(e, reporter);
                        }
                    }
                }
            } catch (Throwable e) {
                // Any throwable from the body, including one from the inner report calls, is
                // caught here and reported under the BackgroundReporter class.
                FeatureFlags.report(e, BackgroundReporter.class);
            }
        }
    }

    public void onUsersLoaded(List list) {
        MultiCallbackHandler handler = (MultiCallbackHandler) first;
        List notifications = (List) second;
        NotificationsFragment notificationsFragment = (NotificationsFragment) handler.target;
        // The refresh indicator stops before any merging, so it stops even if merging later
        // throws.
        notificationsFragment.stopRefreshing();
        UserCache userCache = notificationsFragment.userCache;
        // The loaded users are stored first, so findUser below can resolve the user ids in the
        // notifications.
        userCache.store(list);

        // Merges notifications of the same kind into one entry with all their users.
        int i = 0;
        // Only the first notification of each matching pair survives. Merging needs the same type
        // plus one of these: VIEWED_MY_PROFILE with matching trigger dates, REACTED_TO_MESSAGE
        // with the same message and reaction, or NEW_MESSAGE_ON_THREAD with the same thread.
        while (i < notifications.size()) {
            // The captured list is changed in place by remove, so it must support removal.
            PrivateNotification notification = (PrivateNotification) notifications.get(i);
            i++;
            for (int j = i; j < notifications.size(); j++) {
                PrivateNotification notification1 = (PrivateNotification) notifications.get(j);
                String notificationType = notification.type;
                // users belongs to the surviving notification, so merged users are added to it
                // directly.
                ArrayList users = notification.users;

                if (notificationType.equals(notification1.type)) {
                    merge: {
                        // A VIEWED_MY_PROFILE pair whose dates differ falls through to the checks
                        // below, which fail for that type, so it is not merged. Example: three
                        // REACTED_TO_MESSAGE entries on one message with one reaction leave only
                        // the first, holding all three users.
                        if (notification.type.equals(NotificationType.VIEWED_MY_PROFILE.name())) {
                            DateHelper dateHelper = notificationsFragment.dateHelper;
                            dateHelper.getClass();
                            if (DateHelper.datesMatch(notification.triggerDate, notification1.triggerDate)) {
                                break merge;
                            }
                        }
                        if ((!notification.type.equals(NotificationType.REACTED_TO_MESSAGE.name())
                                || !notification.payload.messageId.equals(notification1.payload.messageId)
                                || !notification.payload.reactionType.equals(notification1.payload.reactionType))
                                && (!notification.type.equals(NotificationType.NEW_MESSAGE_ON_THREAD.name())
                                || !notification.payload.threadId.equals(notification1.payload.threadId))) {
                            continue;
                        }
                    }

                    // Both sides' users are added to the first notification's users list, and
                    // users already present are skipped.
                    User userObject = userCache.findUser(NotificationSource.from(notification.type).getUserId(notification));
                    if (!users.contains(userObject)) {
                        users.add(userObject);
                    }
                    User userObject1 = userCache.findUser(NotificationSource.from(notification1.type).getUserId(notification1));
                    if (!users.contains(userObject1)) {
                        users.add(userObject1);
                    }
                    // The pair is removed by object, not by index.
                    notifications.remove(notification1);
                    // Removing shifts the later items down by one, so j steps back to visit the
                    // item that moved into this slot.
                    j--;
                }
            }
        }

        ArrayList dataNotifications = notificationsFragment.adapter.items;
        // The adapter's list is cleared and refilled with the merged notifications, then the whole
        // adapter is refreshed.
        dataNotifications.clear();
        dataNotifications.addAll(notifications);
        notificationsFragment.adapter.notifyDataSetChanged();

        // Shows the empty view (VISIBLE, 0) only when no notifications remain; otherwise it is
        // INVISIBLE (4).
        int visibility = (notifications.size() == 0 ? 0 : 4);
        LayoutBinding emptyBinding = notificationsFragment.emptyBinding;
        // Without an empty-view binding the visibility is computed but not applied.
        if (emptyBinding != null) {
            ((LinearLayout) emptyBinding.root).setVisibility(visibility);
        }
        StartupViewModel viewModel = (StartupViewModel) notificationsFragment.viewModel;
        viewModel.getClass();
        // A refresh is launched in the view model's scope with a NotificationsRefreshLambda and 3.
        // Then the counter is set to 0 at once, without waiting for that refresh.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new NotificationsRefreshLambda(viewModel, null, 0), 3);
        viewModel.counter.update(0);
    }

    @Override
    public void invoke(Object o) {
        EventMoment moment = (EventMoment) this.first;
        LoadInfo loadInfo = (LoadInfo) this.second;
        PlaybackMetricsReporter reporter = (PlaybackMetricsReporter) o;
        // The reporter must be non-null even when nothing is stored.
        reporter.getClass();
        PeriodId periodId = moment.mediaPeriodId;
        // Without a media period nothing is stored.
        if (periodId != null) {
            MediaFormat format = loadInfo.trackFormat;
            // A load without a track format throws here, before the tracker is asked for a session
            // id.
            format.getClass();
            int selectionReason = loadInfo.selectionReason;
            SessionTracker tracker = reporter.sessionManager;
            PlaybackPosition timeline = moment.timeline;
            periodId.getClass();
            // The session id is resolved now, from the moment's timeline and period.
            String sessionId = tracker.sessionIdFor(timeline, periodId);
            // The pending entry holds the format, the selection reason, the resolved session id
            // and 18. A later one of the same track type replaces an earlier one not yet reported.
            MetadataSink pending = new MetadataSink(format, selectionReason, sessionId, 18);
            int trackType = loadInfo.trackType;
            // Track types 0 and 2 store a pending video format, 1 audio and 3 text. Any other type
            // is ignored.
            if (trackType != 0) {
                if (trackType == 1) {
                    reporter.pendingAudioFormat = pending;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    reporter.pendingTextFormat = pending;
                    return;
                }
            }
            reporter.pendingVideoFormat = pending;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kind 17 captures the enter-code activity and the auth task. The default kind captures
        // the auth task and the enter-number activity, in the reverse order.
        switch (kind) {
            case 17: {
                PhoneLoginEnterCodeActivity phoneLoginEnterCodeActivity = (PhoneLoginEnterCodeActivity) first;
                Task phoneTask = (Task) second;
                // analytics is a LazyValue. getValue is called each time a tracker is needed
                // below.
                Object sharedViewModel = phoneLoginEnterCodeActivity.analytics;

                // task holds the token result and phoneTask the auth result. The provider comes
                // from the token.
                SignInProvider authProvider = SignInProvider.from(((GetTokenResult) task.getResult()).getSignInProvider());
                // The auth result is stored before branching, so both sign-up and sign-in paths
                // can read it.
                SessionManager.getInstance().lastAuthResult = (AuthResult) phoneTask.getResult();

                // New users start the sign-up flow and log sign-up events. Existing users finish
                // sign-in as PHONE users and log a sign-in event.
                if (((AuthResult) phoneTask.getResult()).getAdditionalUserInfo().isNewUser()) {
                    ((SignUpFlow) phoneLoginEnterCodeActivity.signUpFlow).start(phoneLoginEnterCodeActivity);

                    AnalyticsTracker analyticsSink = (AnalyticsTracker) ((LazyValue) sharedViewModel).getValue();
                    SignUpEvent signUpEvent = new SignUpEvent(authProvider.analyticsName);
                    ((AnalyticsManager) analyticsSink).logEvent(signUpEvent);

                    AnalyticsTracker analyticsSink1 = (AnalyticsTracker) ((LazyValue) sharedViewModel).getValue();
                    SignUpMethodEvent analyticsSignin2 = new SignUpMethodEvent(authProvider.analyticsName);
                    ((AnalyticsManager) analyticsSink1).logProperty(analyticsSignin2);
                } else {
                    SignInContract signInContract = phoneLoginEnterCodeActivity.signInContract;
                    AuthResult authResult = (AuthResult) phoneTask.getResult();
                    // The details always name PHONE, whatever provider the token reported.
                    AuthAdditionalDetails additionalDetails = new AuthAdditionalDetails(SignInProvider.PHONE, null);
                    ((SignInUseCase) signInContract).completeSignIn(authResult, additionalDetails, null, null);

                    AnalyticsTracker analyticsSink = (AnalyticsTracker) ((LazyValue) sharedViewModel).getValue();
                    SignInEvent signInEvent = new SignInEvent(authProvider.analyticsName);
                    ((AnalyticsManager) analyticsSink).logEvent(signInEvent);
                }
                return;
            }

            default: {
                Task phoneTask = (Task) first;
                PhoneLoginEnterNumberActivity phoneLoginEnterNumberActivity = (PhoneLoginEnterNumberActivity) second;
                Object sharedViewModel = phoneLoginEnterNumberActivity.analytics;
                // The token task is checked for null here before its result is read. Kind 17 does
                // not make this check.
                task.getClass();

                SignInProvider authProvider = SignInProvider.from(((GetTokenResult) task.getResult()).getSignInProvider());
                SessionManager.getInstance().lastAuthResult = (AuthResult) phoneTask.getResult();

                Object result = phoneTask.getResult();
                result.getClass();
                AdditionalUserInfo additionalUserInfo = ((AuthResult) result).getAdditionalUserInfo();
                // getClass throws if the result or its additional user info is null, before any
                // branch runs.
                additionalUserInfo.getClass();
                if (additionalUserInfo.isNewUser()) {
                    ((SignUpFlow) phoneLoginEnterNumberActivity.signUpFlow).start(phoneLoginEnterNumberActivity);

                    AnalyticsTracker analyticsSink = (AnalyticsTracker) ((LazyValue) sharedViewModel).getValue();
                    // requireNonNull throws if the provider has no analytics name, after the
                    // sign-up flow has already started.
                    SignUpEvent signUpEvent = new SignUpEvent(Objects.requireNonNull(authProvider.analyticsName));
                    ((AnalyticsManager) analyticsSink).logEvent(signUpEvent);

                    AnalyticsTracker analyticsSink1 = (AnalyticsTracker) ((LazyValue) sharedViewModel).getValue();
                    SignUpMethodEvent analyticsSignin2 = new SignUpMethodEvent(Objects.requireNonNull(authProvider.analyticsName));
                    ((AnalyticsManager) analyticsSink1).logProperty(analyticsSignin2);
                } else {
                    SignInContract signInContract = phoneLoginEnterNumberActivity.signInContract;
                    AuthResult authResult = (AuthResult) phoneTask.getResult();
                    // Existing users finish sign-in with the stored auth result and PHONE details,
                    // then one sign-in event is logged.
                    AuthAdditionalDetails additionalDetails = new AuthAdditionalDetails(SignInProvider.PHONE, null);
                    ((SignInUseCase) signInContract).completeSignIn(authResult, additionalDetails, null, null);

                    AnalyticsTracker analyticsSink = (AnalyticsTracker) ((LazyValue) sharedViewModel).getValue();
                    SignInEvent signInEvent = new SignInEvent(Objects.requireNonNull(authProvider.analyticsName));
                    ((AnalyticsManager) analyticsSink).logEvent(signInEvent);
                }
                return;
            }
        }
    }
}
