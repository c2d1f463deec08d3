/*
 * Bundles many unrelated small behaviours into one class: a single untyped target field holds
 * whatever each behaviour works on, such as a Gson instance, a regex cache, a view, an array of
 * loaders, a content-info builder or an install referrer client. Each method casts target to the
 * type it expects, so a method may only be called on an instance built for that behaviour, and a
 * mismatched pairing fails at the cast or on first use. Some constructors build the target
 * themselves while others take it in. Instances can chain: kind 21 holds a kind 22 helper whose
 * cache backs matchesPattern, and bind reads a Gson held by a converters helper.
 */
package app.country.ui;

import accessibility.DailyPracticeInfo;

import actionbar.ToolbarHolder;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import appevents.QuestionType;

import badges.BadgeStyle;

import cache.LruMap;

import app.focus.Check;

import collection.TrackGroupRequest;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bralador.bralador.R;
import com.bralador.bralador.activities.ConnectionsActivity;
import com.bralador.bralador.db.converters.Converters$toBadgeStyle$$inlined$fromJson$1;
import com.bralador.bralador.db.converters.Converters$toChatMessage$$inlined$fromJson$1;
import com.bralador.bralador.db.converters.Converters$toLastMessage$$inlined$fromJson$1;
import com.bralador.bralador.db.converters.LastMessageDeserializer;
import com.bralador.bralador.fragments.chat.conversations.LastMessage;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData;
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.state.RegistrationStatesFragment;
import com.bralador.bralador.ui.aggregated_architecture.splash.SplashScreenActivity;
import com.bralador.bralador.utils.InterfaceAdapter;

import contentinfo.ContentInfoBuilders;

import coroutines.CompletionHandler;

import dao.ChatDao;

import datasource.DataOrigin;

import entities.ChatEntity;

import events.EventPoster;

import org.koin.core.instance.InstanceFactory;

import guard.FeatureFlags;

import holders.ValueHolder;

import inject.Injection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import keyboard.ViewTask;

import koin.KoinApp;

import org.koin.core.context.KoinContext;

import koincore.KoinCore;

import kotlin.collections.u_2;
import kotlin.text.StringsKt;

import kotlin.Lazy;

import matching.MatchCursor;

import media.BufferedLoader;

import menu.CascadingMenu;
import menu.CountrySelectListener;
import menu.MenuCallback;
import menu.MenuInfo;
import menu.MenuModel;

import models.PolymorphicType;

import nodes.Node;

import phone.NumberPattern;

import preconditions.NullChecks;

import providers.ValueSupplier;

import app.analytics.events.AppEventsHelper;

import screens.LegacySplashScreen;
import app.ui.holder.ViewPagerHolder;

import sdk.Executors2;

import services.InjectedService;

import shape.AdjustedCornerMeasure;
import shape.CornerMeasure;
import shape.RelativeCornerMeasure;
import shape.StrokedShape;

import splash.ModernSplashScreen;

import sqlite.Statement;

import transitions.DefaultImageTransition;
import transitions.ImageTransition;
import transitions.ImageTransitionFactory;
import transitions.NoImageTransition;

import vector.ItemVector;

import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoData;
import viewcompat.MenuPanelRunnable;

import widget.MenuHoverListener;
import widget.MenuItemClickListener;
import widget.QueryTextListener;
import widget.SkipViewHolder;

public class ChatHelper implements QueryTextListener, MatchCursor, ImageTransitionFactory, MenuCallback, BufferedLoader, DailyPracticeInfo, InstanceFactory, ContentInfoBuilder, InstallReferrerStateListener, EventPoster, MenuHoverListener, OnSuccessListener, SkipViewHolder {
    // Selects which of the shared behaviours this instance takes.
    public final int kind;
    /**
     * The object the active behaviour operates on; its type depends on kind and on the constructor
     * used, and after construction only transitionFor ever assigns it.
     */
    public Object target;

    /**
     * Builds the target for kinds that need no outside object: 4 a Gson with a custom LastMessage
     * deserializer and an interface adapter for PolymorphicType, 5 nothing, 17 a service resolved
     * from the Koin root scope, 21 a nested kind-22 helper, 22 an LRU map of compiled patterns;
     * any other kind gets an ItemVector over 16 nodes.
     */
    public ChatHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4: {
                GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(LastMessage.class, new LastMessageDeserializer());
                builder.registerTypeAdapter(PolymorphicType.class, new InterfaceAdapter<>());
                this.target = builder.create();
                return;
            }
            case 5:
                return;
            case 17: {
                KoinApp koinApp = KoinContext.app;
                if (koinApp == null) {
                    Check.fail("KoinApplication has not been started");
                    // If Check.fail returns, throw null still ends the constructor with a
                    // NullPointerException, so no instance is created while Koin is not started.
                    throw null;
                }
                this.target = (InjectedService) Injection.resolve(InjectedService.class, ((KoinCore) koinApp.koin).rootScope, null, null);
                return;
            }
            case 21:
                this.target = new ChatHelper(22);
                return;
            case 22: {
                // Cache of compiled regular expressions.
                ValueHolder cacheHolder = new ValueHolder(19, false);
                // getPattern locks this holder around every map access, so the holder, not the
                // map, is the lock that must be used.
                cacheHolder.value = new LruMap(cacheHolder, 134);
                this.target = cacheHolder;
                return;
            }
            default:
                this.target = new ItemVector(new Node[16]);
                return;
        }
    }

    /**
     * Compiles on a cache miss and stores the result. The lock is taken separately for the get and
     * the put, so two threads missing the same regex both compile it and the later put wins; the
     * two patterns behave identically.
     */
    public Pattern getPattern(String regex) {
        ValueHolder cacheHolder = (ValueHolder) this.target;
        Object cached;
        synchronized (cacheHolder) {
            cached = ((LruMap) cacheHolder.value).get(regex);
        }
        Pattern pattern = (Pattern) cached;
        if (pattern == null) {
            Pattern compiled = Pattern.compile(regex);
            ValueHolder holder = (ValueHolder) this.target;
            synchronized (holder) {
                ((LruMap) holder.value).put(regex, compiled);
            }
            return compiled;
        }
        return pattern;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        // Forwards positionUs to every loader in the target array, in array order.
        for (BufferedLoader loader : (BufferedLoader[]) this.target) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    /**
     * Does nothing when target is null; otherwise asks the input method service to hide the
     * keyboard for the view's window, with no hide flags.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True only when the whole number matches: lookingAt first requires a match at the start, then
     * matches requires it to cover all input. Example: pattern \d{3} on 1234 passes lookingAt but
     * fails matches, so false. An empty pattern returns false without compiling. The target must
     * be a helper holding the pattern cache, as kind 21 builds.
     */
    public boolean matchesPattern(CharSequence number, NumberPattern numberPattern) {
        String regex = numberPattern.pattern;
        if (regex.length() != 0) {
            Matcher matcher = ((ChatHelper) this.target).getPattern(regex).matcher(number);
            if (matcher.lookingAt()) {
                if (matcher.matches()) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Null data leaves the list, title and count untouched.
     */
    public void onUsersLoaded(UsersMetaData data) {
        ConnectionsActivity activity = (ConnectionsActivity) this.target;
        ArrayList users = activity.users;
        if (data == null) {
            return;
        }
        ((TextView) activity.binding.titleView).setText(activity.getString(R.string.connections_profile_title, data.totalCount));
        users.addAll(data.users);
        activity.userCount = users.size();
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * A text editor or a view in edit mode takes focus and is used directly; otherwise the view
     * already focused in its root is used, falling back to the content root.
     */
    public void showKeyboard() {
        View anchor = (View) this.target;
        if (anchor != null) {
            View view;
            if (!anchor.isInEditMode() && !anchor.onCheckIsTextEditor()) {
                view = anchor.getRootView().findFocus();
            } else {
                anchor.requestFocus();
                view = anchor;
            }
            if (view == null) {
                view = anchor.getRootView().findViewById(android.R.id.content);
            }
            if (view != null && view.hasWindowFocus()) {
                // The show step runs later on the view's message queue rather than immediately,
                // and only when the chosen view has window focus.
                view.post(new ViewTask(view, 1));
            }
        }
    }

    /**
     * Parses json with the Gson built for kind 4, the token object supplying the type passed to
     * fromJson; Gson returns null for null or empty json.
     */
    public BadgeStyle toBadgeStyle(String json) {
        Gson gson = (Gson) this.target;
        return (BadgeStyle) gson.fromJson(json, new Converters$toBadgeStyle$$inlined$fromJson$1().b);
    }

    /**
     * Same Gson and null rule as toBadgeStyle; the kind-4 Gson carries no ChatMessage adapter, so
     * its fields map by reflection.
     */
    public ChatMessage toChatMessage(String json) {
        Gson gson = (Gson) this.target;
        Object message = gson.fromJson(json, new Converters$toChatMessage$$inlined$fromJson$1().b);
        return (ChatMessage) message;
    }

    /**
     * LastMessage goes through the LastMessageDeserializer registered in the kind-4 constructor.
     */
    public LastMessage toLastMessage(String json) {
        Gson gson = (Gson) this.target;
        Object message = gson.fromJson(json, new Converters$toLastMessage$$inlined$fromJson$1().b);
        return (LastMessage) message;
    }

    @Override
    public void setLinkUri(Uri uri) {
        // Forwards to the builder made by the ClipData constructor; ContentInfo is a platform
        // class from API 31.
        ContentInfoBuilders.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoBuilders.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * Wraps the finished ContentInfo in a ValueHolder inside ContentInfoData.
     */
    @Override
    public ContentInfoData build() {
        return new ContentInfoData(new ValueHolder(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public ImageTransition transitionFor(DataOrigin origin) {
        // Memory-cache hits get the shared no-transition instance, so cached images appear without
        // animation.
        if (origin == DataOrigin.MEMORY_CACHE) {
            return NoImageTransition.instance;
        }
        // Every other origin shares one DefaultImageTransition, created on first use and kept in
        // target, which must therefore be null or of that type.
        if (this.target == null) {
            this.target = new DefaultImageTransition();
        }
        return (DefaultImageTransition) this.target;
    }

    @Override
    public boolean perform(View view) {
        // The passed view supplies only the current item; the move is applied to the holder's
        // pager.
        ViewPager2 viewPager = (ViewPager2) view;
        ViewPagerHolder holder = (ViewPagerHolder) this.target;
        // Example: current item 2 requests item 3; no bound check is made here.
        int nextItem = viewPager.getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) holder.viewPager;
        if (pager.D) {
            pager.c(nextItem);
        }
        // Returns true even when pager.D is false and no move is made.
        return true;
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, CountrySelectListener item) {
        CascadingMenu cascadingMenu = (CascadingMenu) this.target;
        Handler handler = cascadingMenu.handler;
        // A null token removes every pending callback, cancelling any earlier delayed open,
        // whichever menu posted it.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = cascadingMenu.showingMenus;
        int size = showingMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((MenuInfo) showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        // A menu not among those showing posts nothing.
        if (index == -1) {
            return;
        }
        index++;
        // The menu shown right after the hovered one, or null when it is last: with [A, B]
        // showing, hovering in A gives B and in B gives null.
        MenuInfo nextInfo = index < showingMenus.size() ? (MenuInfo) showingMenus.get(index) : null;
        // The menu is the token, so onItemHoverExit can cancel just this runnable before its 200
        // ms delay elapses.
        handler.postAtTime(new MenuPanelRunnable(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public boolean find() {
        // Advances the target Matcher to its next match.
        return ((Matcher) this.target).find();
    }

    @Override
    public long getNextLoadPosition() {
        // Long.MIN_VALUE marks a finished loader and is skipped; example: positions 500, MIN and
        // 300 give 300.
        long position = Long.MAX_VALUE;
        for (BufferedLoader loader : (BufferedLoader[]) this.target) {
            long loaderPosition = loader.getNextLoadPosition();
            if (loaderPosition != Long.MIN_VALUE) {
                position = Math.min(position, loaderPosition);
            }
        }
        if (position == Long.MAX_VALUE) {
            // All loaders finished, or an empty array, reports Long.MIN_VALUE rather than the
            // MAX_VALUE sentinel.
            return Long.MIN_VALUE;
        }
        return position;
    }

    @Override
    public Object get() {
        // Reads the package name from the Context the target supplier gives.
        String packageName = ((Context) ((ValueSupplier) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        // If NullChecks.fail returns, null is still returned.
        NullChecks.fail("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        switch (this.kind) {
            case 6: {
                ToolbarHolder toolbarHolder = (ToolbarHolder) this.target;
                boolean overflowShowing = toolbarHolder.decorToolbar.toolbar.isOverflowMenuShowing();
                Window.Callback callback = toolbarHolder.windowCallback;
                // With the overflow showing the panel is reported closed; otherwise it is reported
                // opened only when onPreparePanel accepts.
                if (overflowShowing) {
                    callback.onPanelClosed(108, menu);
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu);
                }
                return;
            }
            default: {
                // Other kinds forward to the ActionMenuView's H callback and do nothing when it is
                // unset.
                MenuCallback menuCallback = ((ActionMenuView) this.target).H;
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menu);
                }
                return;
            }
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Lazy.getValue creates the view model on first call and returns the same one after.
        ChatViewModel viewModel = (ChatViewModel) ((kotlin.Lazy) ((RegistrationStatesFragment) this.target).viewModelLazy).getValue();
        // Null becomes the empty string, so the view model never receives null.
        String text = query == null ? "" : query;
        viewModel.query.k(text);
        // Returning true marks the change as handled.
        return true;
    }

    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem item) {
        ((CascadingMenu) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onQueryTextSubmit(String query) {
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.target;
        // Instances in FeatureFlags.crashingObjects return at once, without touching preferences
        // or closing the client.
        if (FeatureFlags.crashingObjects.contains(this)) {
            return;
        }
        try {
            if (responseCode == 0) {
                ReferrerDetails installReferrer;
                try {
                    installReferrer = installReferrerClient.getInstallReferrer();
                } catch (RemoteException unused) {
                    // A RemoteException returns without setting is_referrer_updated and without
                    // ending the connection.
                    return;
                }
                String referrer = installReferrer.getInstallReferrer();
                // The referrer is stored only when StringsKt.v accepts it for either of the two
                // marker strings.
                if (referrer != null && (StringsKt.v(referrer, "fb", false) || StringsKt.v(referrer, "facebook", false))) {
                    String currentValue = QuestionType.value;
                    Executors2.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", referrer).apply();
                }
                // After code 0 the flag is set whether or not the referrer was stored.
                Executors2.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            } else if (responseCode == 2) {
                // Code 2 also sets the flag; any other code leaves it unset.
                Executors2.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            }
            try {
                // Exceptions from endConnection are swallowed here, so they never reach
                // handleThrowable.
                installReferrerClient.endConnection();
            } catch (Exception unused) {
            }
        } catch (Throwable throwable) {
            // Any other throwable goes to FeatureFlags.handleThrowable along with this instance.
            FeatureFlags.handleThrowable(throwable, this);
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((CompletionHandler) this.target).invoke(result);
    }

    /**
     * Repeats passes while any loader makes progress, and stops when all loaders are finished or a
     * pass makes none. Each pass feeds loaders at the earliest pending position plus any whose
     * next position is at or before positionUs. Example: loaders at 100 and 400 with positionUs
     * 200 feed only the first. Returns whether any pass made progress.
     */
    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            long nextLoadPosition = getNextLoadPosition();
            if (nextLoadPosition == Long.MIN_VALUE) {
                return madeProgress;
            }
            madeProgressThisIteration = false;
            for (BufferedLoader loader : (BufferedLoader[]) this.target) {
                long loaderPosition = loader.getNextLoadPosition();
                if (loaderPosition == nextLoadPosition || (loaderPosition != Long.MIN_VALUE && loaderPosition <= positionUs)) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public boolean isLoading() {
        // True if any loader is loading; an empty array gives false.
        for (BufferedLoader loader : (BufferedLoader[]) this.target) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoBuilders.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        switch (this.kind) {
            case 6:
                // Kind 6 never handles a selection here.
                return false;
            default: {
                // Other kinds pass the item to the M listener, whose own target must be a Toolbar.
                SkipViewHolder listener = ((ActionMenuView) this.target).M;
                boolean handled = false;
                if (listener != null) {
                    Toolbar toolbar = (Toolbar) ((ChatHelper) listener).target;
                    boolean consumed;
                    // toolbar.S.a is tried first, and the U click listener only when it declines.
                    if (toolbar.S.a(item)) {
                        consumed = true;
                    } else {
                        MenuItemClickListener clickListener = toolbar.U;
                        consumed = clickListener != null ? clickListener.onMenuItemClick(item) : false;
                    }
                    if (consumed) {
                        handled = true;
                    }
                }
                // False when no listener is set or neither handler consumes the item.
                return handled;
            }
        }
    }

    @Override
    public long getBufferedPosition() {
        // Same rule as getNextLoadPosition: finished loaders are skipped and all finished gives
        // Long.MIN_VALUE.
        long position = Long.MAX_VALUE;
        for (BufferedLoader loader : (BufferedLoader[]) this.target) {
            long loaderPosition = loader.getBufferedPosition();
            if (loaderPosition != Long.MIN_VALUE) {
                position = Math.min(position, loaderPosition);
            }
        }
        if (position == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return position;
    }

    // Relative corner sizes pass unchanged; others are shrunk by the shape's inset.
    public CornerMeasure adjustCorner(CornerMeasure cornerMeasure) {
        if (cornerMeasure instanceof RelativeCornerMeasure) {
            return cornerMeasure;
        }
        // The inset is negated, so an inset of 2 wraps the original measure with -2.
        return new AdjustedCornerMeasure(-((StrokedShape) this.target).getInset(), cornerMeasure);
    }

    /**
     * Binds a ChatEntity to seven parameters: id, text, time, message JSON, items JSON, flag as 1
     * or 0, and id again.
     */
    public void bind(Statement statement, Object entity) {
        ChatEntity chatEntity = (ChatEntity) entity;
        String id = chatEntity.id;
        statement.bindString(1, id);
        statement.bindString(2, chatEntity.text);
        statement.bindLong(3, chatEntity.time);
        ChatDao dao = (ChatDao) this.target;
        ChatHelper converters = dao.converters;
        ChatMessage message = chatEntity.message;
        // The DAO's converters helper must hold a Gson, as kind 4 builds.
        String messageJson = ((Gson) converters.target).toJson(message);
        statement.bindString(4, messageJson);
        ValueHolder listConverter = dao.listConverter;
        List items = chatEntity.items;
        // Items use the list converter's own Gson.
        String itemsJson = ((Gson) listConverter.value).toJson(items);
        statement.bindString(5, itemsJson);
        statement.bindLong(6, (long) (chatEntity.flag ? 1 : 0));
        // id is bound at both 1 and 7, so the statement's SQL must use it in two places.
        statement.bindString(7, id);
    }

    /**
     * Kind 15; onInstallReferrerSetupFinished reads the client from target.
     */
    public ChatHelper(InstallReferrerClient installReferrerClient, AppEventsHelper appEventsHelper) {
        this.kind = 15;
        this.target = installReferrerClient;
    }

    /**
     * The caller pairs target with kind; among methods, kind affects only onMenuModeChange and
     * onMenuItemSelected, which treat 6 apart from all others.
     */
    public ChatHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ChatHelper(SplashScreenActivity activity) {
        this.kind = 2;
        // API 31 and later use the platform splash screen; older versions use the legacy one.
        this.target = Build.VERSION.SDK_INT >= 31 ? new ModernSplashScreen(activity) : new LegacySplashScreen(activity);
    }

    /**
     * Kind 26 over a TrackGroupRequest; null gives an empty list built with 16, otherwise the
     * values are appended.
     */
    public ChatHelper(long[] values) {
        this.kind = 26;
        TrackGroupRequest list;
        if (values != null) {
            // Copying keeps the list from sharing the caller's array.
            long[] copy = Arrays.copyOf(values, values.length);
            list = new TrackGroupRequest(copy.length);
            int start = list.size;
            if (start < 0) {
                Check.failRange("");
                throw null;
            }
            if (copy.length != 0) {
                int required = copy.length + start;
                long[] current = list.values;
                if (current.length < required) {
                    // Storage grows to the larger of what is needed and 1.5 times its length:
                    // length 4 needing 10 grows to 10.
                    list.values = Arrays.copyOf(current, Math.max(required, current.length * 3 / 2));
                }
                long[] storage = list.values;
                int size = list.size;
                if (start != size) {
                    u_2.e(storage, storage, copy.length + start, start, size);
                }
                u_2.e(copy, storage, start, 0, copy.length);
                // Size rises by the number of values appended.
                list.size += copy.length;
            }
        } else {
            list = new TrackGroupRequest(16);
        }
        this.target = list;
    }

    public ChatHelper(ClipData data, int source) {
        this.kind = 12;
        // Kind 12; setLinkUri, setFlags, setExtras and build all work on this builder.
        this.target = ContentInfoBuilders.newBuilder(data, source);
    }
}
