/*
 * Holds the state the settings screen reads: a userName value and a fixed list of ten ItemEvent
 * entries built once in the constructor. Both values come from l_2.b wrapping
 * SettingsSubtitleProvider, with id 0 and id 1. The id-0 value is read immediately to pick the
 * first entry's title resource. Link entries take their URLs from the ContextHolder's Context or,
 * for terms, from ConfigManager, and the delete-account and sign-out entries take colors from
 * resources.
 */
package io;

import analytics.EventSink;

import android.content.Context;

import androidx.lifecycle.y1_2;

import app.threading2.AuthRepositoryInterface;

import com.bralador.bralador.R;

import app.chat6.ConfigDependency;
import data.ConfigManager;
import app.chat6.UserRepository;

import java.util.List;

import kotlin.collections.y_2;

import logging.LogFacade;

import model.ItemEvent;

import app.chat2.AppSessionStore;

import app.startup.CurrentUserChecker;

import app.settings.SettingsOption;

import app.feature.ContextHolder;

import zq.l_2;

public final class SettingsViewModel extends y1_2 {
    public final AppSessionStore preferences;
    /**
     * Ten entries in a fixed order, created once here and passed by the screen to SettingsList.
     */
    public final List<ItemEvent> settingsItems;
    /**
     * SettingsSubtitleProvider reads its tag and its current user.
     */
    public final UserRepository settingsRepository;
    /**
     * Backed by SettingsSubtitleProvider id 1, so it holds the current user's id or null, not a
     * display name; the screen turns null into an empty string.
     */
    public final zq.t_2 userName;
    public final EventSink analytics;
    public final LogFacade featureFlags;
    public final AuthRepositoryInterface userSession;

    public SettingsViewModel(UserRepository userRepository, CurrentUserChecker currentUserChecker, ConfigDependency configDependency, AuthRepositoryInterface authRepositoryInterface, EventSink eventSink, AppSessionStore appSessionStore, LogFacade logFacade, ContextHolder contextHolder) {
        this.settingsRepository = userRepository;
        this.userSession = authRepositoryInterface;
        this.analytics = eventSink;
        this.preferences = appSessionStore;
        this.featureFlags = logFacade;
        // This value is read right away below, so the first entry's title reflects the repository
        // tag as it stands at construction time.
        zq.t_2 subtitleRes = l_2.b(new SettingsSubtitleProvider(this, 0));
        this.userName = l_2.b(new SettingsSubtitleProvider(this, 1));
        ItemEvent emailItem = new ItemEvent(((Number) subtitleRes.getValue()).intValue(), currentUserChecker.currentUser().email, null, 0, null, 28);
        SettingsOption aboutUsOption = SettingsOption.ABOUT_US;
        Context context = contextHolder.context;
        String string = context.getString(R.string.url_about_us);
        ItemEvent itemEvent = new ItemEvent(R.string.about_us, null, string, 0, aboutUsOption, 42);
        SettingsOption guidelinesOption = SettingsOption.COMMUNITY_GUIDELINES;
        String string2 = context.getString(R.string.url_community_guidelines);
        ItemEvent itemEvent2 = new ItemEvent(R.string.community_guidelines, null, string2, 0, guidelinesOption, 42);
        SettingsOption faqOption = SettingsOption.FREQUENTLY_ASKED_QUESTIONS;
        String string3 = context.getString(R.string.faq_url);
        ItemEvent itemEvent3 = new ItemEvent(R.string.frequently_asked_questions, null, string3, 0, faqOption, 42);
        SettingsOption termsOption = SettingsOption.TERMS_AND_PRIVACY;
        // configDependency is cast to ConfigManager, so any other ConfigDependency implementation
        // throws ClassCastException here; the terms URL is read once, at construction.
        String str = (String) ((ConfigManager) configDependency).termsUrl.d();
        ItemEvent itemEvent4 = new ItemEvent(R.string.terms_and_privacy, null, str, 0, termsOption, 42);
        SettingsOption deleteAccountOption = SettingsOption.DELETE_ACCOUNT;
        // Colors are resolved to int values from the Context now, so the two colored entries keep
        // the colors current at construction.
        int color = z3.a_2.getColor(context, R.color.settings_delete_account_color);
        ItemEvent itemEvent5 = new ItemEvent(R.string.delete_account, null, null, color, deleteAccountOption, 4);
        SettingsOption signOutOption = SettingsOption.SIGN_OUT;
        int color2 = z3.a_2.getColor(context, R.color.settings_text_color_purple);
        // emailItem carries no SettingsOption (null), while the other nine each carry a distinct
        // option, and every one of those options has a case in SettingsItemSwitchMap.
        this.settingsItems = y_2.i(new ItemEvent[]{emailItem, itemEvent, itemEvent2, itemEvent3, itemEvent4, new ItemEvent(R.string.feature_request_settings_item, null, null, 0, SettingsOption.FEATURE_REQUEST, 46), new ItemEvent(R.string.contact_us, null, null, 0, SettingsOption.CONTACT_US, 46), new ItemEvent(R.string.rate_us_settings_screen, null, null, 0, SettingsOption.RATE_US, 46), itemEvent5, new ItemEvent(R.string.sign_out, null, null, color2, signOutOption, 4)});
    }
}
