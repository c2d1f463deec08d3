/*
 * Nine settings options, from SIGN_OUT to TERMS_AND_PRIVACY, in declared order.
 */
package app.settings;

public enum SettingsOption {
    SIGN_OUT,
    DELETE_ACCOUNT,
    RATE_US,
    CONTACT_US,
    FEATURE_REQUEST,
    COMMUNITY_GUIDELINES,
    FREQUENTLY_ASKED_QUESTIONS,
    ABOUT_US,
    TERMS_AND_PRIVACY
}
