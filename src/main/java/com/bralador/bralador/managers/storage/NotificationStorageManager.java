/*
 * Keeps private notifications in a keyed store that is filled from paged loads and from a socket
 * stream observed on the Android main thread. After each change it sends the current list to
 * NotificationStoreUpdateListener receivers through sendEvent. Reading the list merges related
 * notifications of the same type into one entry that carries the users involved: profile views on
 * one day, one reaction on one message, or replies in one thread. The merged list is then sorted
 * by trigger date, and logging out empties the store.
 */
package com.bralador.bralador.managers.storage;

import android.content.Context;

import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.DateManager;
import com.bralador.bralador.managers.notifications.NotificationType;
import com.bralador.bralador.managers.notifications.store.NotificationLoadedListener;
import com.bralador.bralador.managers.notifications.store.NotificationStore;
import com.bralador.bralador.managers.notifications.store.NotificationStoreUpdateListener;
import com.bralador.bralador.managers.server.interfaces.LoginListener;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.managers.store.interfaces.CachingStrategyFactory;
import com.bralador.bralador.managers.store.interfaces.Store;
import com.bralador.bralador.sockets.PusherManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationStorageManager implements NotificationStore, NotificationLoadedListener, LoginListener, EventSender {

    private final StoreManager mStoreManager;
    private final DateManager mDateManager;
    private final PusherManager mPusherManager;

    private Store<PrivateNotification> notificationStore;
    private Comparator<PrivateNotification> triggerDateComparator;

    public NotificationStorageManager(Context context, CachingStrategyFactory cachingStrategyFactory, StoreManager storeManager, DateManager dateManager, PusherManager pusherManager) {
        this.mStoreManager = storeManager;
        this.mDateManager = dateManager;
        this.mPusherManager = pusherManager;

        // Notifications are keyed by getId, so a later copy with the same id replaces the earlier
        // one. Store.put drops null notifications and null ids.
        this.notificationStore = new Store<>(PrivateNotification::getId, cachingStrategyFactory.create(context, PrivateNotification.class, "PrivateNotification"));
        // The sort order comes entirely from DateManager.compare on the two trigger dates.
        this.triggerDateComparator = (privateNotification, t1) -> mDateManager.compare(privateNotification.triggerDate, t1.triggerDate);

        // The socket subscription starts in the constructor, so pushed notifications reach the
        // cache as soon as the manager exists.
        subscribeToOnsitePrivateNotifications();
    }

    private void subscribeToOnsitePrivateNotifications(){
        // Observing on the main thread means cache writes and listener notifications from the
        // socket happen there.
        mPusherManager.getPrivateNotificationsOnSite()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateNotificationsInCache);
    }

    private void updateNotificationsInCache(List<PrivateNotification> privateNotifications) {
        notificationStore.putAll(privateNotifications);
        notifyObservers();
    }

    /**
     * Mutates the given list in place, so it must be modifiable. For example, with [A viewed Mon,
     * B viewed Mon, C viewed Tue], A absorbs B's user, B is removed, and C stays because it was
     * viewed on another day, leaving [A, C].
     */
    private void aggregateNotifications(List<PrivateNotification> notifications) {
        int i = 0;
        while (i < notifications.size() ) {
            // Because i is advanced first, j starts just after the main notification, and each
            // pair is compared only once.
            PrivateNotification mainNotification = notifications.get(i++);
            for (int j = i; j < notifications.size(); j++) {
                PrivateNotification otherNotification = notifications.get(j);
                if (mainNotification.type.equals(otherNotification.type)) {
                    if (   isViewedSameDay(mainNotification, otherNotification)
                            || isReactedSameMessage(mainNotification, otherNotification)
                            || isReplaySameThread(mainNotification, otherNotification)) {

                        mainNotification.addAggregateUser(mainNotification.getUser(mStoreManager));
                        mainNotification.addAggregateUser(otherNotification.getUser(mStoreManager));

                        // Stepping j back keeps it on the element that shifted into the removed
                        // slot, so that element is still compared.
                        notifications.remove(otherNotification);
                        j--;
                    }
                }
            }
        }
    }

    /**
     * The caller has already matched the types, so checking only the main notification's type is
     * enough.
     */
    private boolean isViewedSameDay(PrivateNotification mainNotification, PrivateNotification otherNotification) {
        return mainNotification.type.equals(NotificationType.VIEWED_MY_PROFILE.name())
                && mDateManager.isSameDay(mainNotification.triggerDate, otherNotification.triggerDate);
    }

    private boolean isReactedSameMessage(PrivateNotification mainNotification, PrivateNotification otherNotification) {
        // Reactions merge only when both the message id and the reaction type match.
        return mainNotification.type.equals(NotificationType.REACTED_TO_MESSAGE.name())
                && mainNotification.payload.messageId.equals(otherNotification.payload.messageId)
                && mainNotification.payload.reactionType.equals(otherNotification.payload.reactionType);

    }

    private boolean isReplaySameThread(PrivateNotification mainNotification, PrivateNotification otherNotification) {
        return mainNotification.type.equals(NotificationType.NEW_MESSAGE_ON_THREAD.name())
                && mainNotification.payload.threadId.equals(otherNotification.payload.threadId);
    }

    private void updateNotificationsInCache(PrivateNotification value) {
        notificationStore.put(value);
        notifyObservers();
    }

    private void notifyObservers() {
        // Every notification rebuilds the aggregated, sorted list through getNotifications.
        sendEvent(NotificationStoreUpdateListener.class, notificationStoreUpdateListener -> notificationStoreUpdateListener.onNotificationStoreUpdated(getNotifications()));
    }

    @Override
    public void onNotificationsLoaded(int page, List<PrivateNotification> privateNotifications) {
        // The page number is ignored, and each page is merged into the store by id.
        updateNotificationsInCache(privateNotifications);
    }

    @Override
    public void onLoggedOut() {
        // The store is cleared without notifying any listeners.
        notificationStore.clear();
    }

    @Override
    public List<PrivateNotification> getNotifications() {
        // Aggregation and sorting act on whatever list the caching strategy returns.
        List<PrivateNotification> notifications = notificationStore.getAll();
        aggregateNotifications(notifications);
        Collections.sort(notifications, triggerDateComparator);

        return notifications;
    }
}
