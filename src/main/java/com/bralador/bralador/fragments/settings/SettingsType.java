/*
 * Lists the kinds of settings entries, from signing out to terms and privacy.
 */
package com.bralador.bralador.fragments.settings;

public enum SettingsType {
    SIGN_OUT, DELETE_ACCOUNT,
    RATE_US,
    CONTACT_US,
    FEATURE_REQUEST,
    COMMUNITY_GUIDELINES, FREQUENTLY_ASKED_QUESTIONS, ABOUT_US,
    TERMS_AND_PRIVACY
}
