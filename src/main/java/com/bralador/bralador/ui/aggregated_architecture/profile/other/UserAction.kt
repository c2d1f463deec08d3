package com.bralador.bralador.ui.aggregated_architecture.profile.other

/**
 * The moderation and connection actions the profile screen's menu runs through
 * app.profile.OtherProfileViewModelImpl.performUserAction.
 */
enum class UserAction {
    SUSPEND,
    UNSUSPEND,
    BAN,
    UNBAN,
    UNBLOCK,
    TOGGLE_FLAG,
    TOGGLE_WATCHLIST,
    TOGGLE_HELPER,
}
