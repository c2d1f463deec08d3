package analytics2;

/**
 * Lookup from an AnalyticsEvent ordinal to a fixed case number from 1 to 61, so code can branch on
 * a stable int rather than on the enum. Example: eventOrdinals[AnalyticsEvent.Searched.ordinal()]
 * is 4. Any constant not listed here reads 0.
 */
public abstract class AnalyticsEventSwitchMap {
    public static final int[] eventOrdinals;

    static {
        // Sized from values() so that every ordinal, including events added later, indexes the
        // array without going out of bounds.
        final int[] iArr = new int[AnalyticsEvent.values().length];
        // Each entry sits in its own try. If a named constant is absent from the AnalyticsEvent
        // loaded at run time, only that slot stays 0, and the rest of the table still fills.
        // Without the try, the NoSuchFieldError would fail class initialization for the whole
        // table.
        try {
            // The numbers follow the listing order here, not the enum's declaration order.
            // Renumbering an entry means changing every reader that branches on that number. Add
            // new events at the end with the next free number (62).
            iArr[AnalyticsEvent.ExperienceMapShown.ordinal()] = 1;
        } catch (final NoSuchFieldError e) {
        }
        try {
            iArr[AnalyticsEvent.WatchDiscussion.ordinal()] = 2;
        } catch (final NoSuchFieldError e2) {
        }
        try {
            iArr[AnalyticsEvent.GroupChatMessage.ordinal()] = 3;
        } catch (final NoSuchFieldError e3) {
        }
        try {
            iArr[AnalyticsEvent.Searched.ordinal()] = 4;
        } catch (final NoSuchFieldError e4) {
        }
        try {
            iArr[AnalyticsEvent.MessageUser.ordinal()] = 5;
        } catch (final NoSuchFieldError e5) {
        }
        try {
            iArr[AnalyticsEvent.ConnectUserTapped.ordinal()] = 6;
        } catch (final NoSuchFieldError e6) {
        }
        try {
            iArr[AnalyticsEvent.ConversationAccept.ordinal()] = 7;
        } catch (final NoSuchFieldError e7) {
        }
        try {
            iArr[AnalyticsEvent.EditProfileSavedClick.ordinal()] = 8;
        } catch (final NoSuchFieldError e8) {
        }
        try {
            iArr[AnalyticsEvent.SavedMap.ordinal()] = 9;
        } catch (final NoSuchFieldError e9) {
        }
        try {
            iArr[AnalyticsEvent.PromotionTapped.ordinal()] = 10;
        } catch (final NoSuchFieldError e10) {
        }
        try {
            iArr[AnalyticsEvent.SeeAll.ordinal()] = 11;
        } catch (final NoSuchFieldError e11) {
        }
        try {
            iArr[AnalyticsEvent.FeedUserSelected.ordinal()] = 12;
        } catch (final NoSuchFieldError e12) {
        }
        try {
            iArr[AnalyticsEvent.RateUsOpen.ordinal()] = 13;
        } catch (final NoSuchFieldError e13) {
        }
        try {
            iArr[AnalyticsEvent.RateUsRated.ordinal()] = 14;
        } catch (final NoSuchFieldError e14) {
        }
        try {
            iArr[AnalyticsEvent.RateUsPlayStoreClick.ordinal()] = 15;
        } catch (final NoSuchFieldError e15) {
        }
        try {
            iArr[AnalyticsEvent.RateUsCanceled.ordinal()] = 16;
        } catch (final NoSuchFieldError e16) {
        }
        try {
            iArr[AnalyticsEvent.PromotedGroupChatSelected.ordinal()] = 17;
        } catch (final NoSuchFieldError e17) {
        }
        try {
            iArr[AnalyticsEvent.SearchResultSelected.ordinal()] = 18;
        } catch (final NoSuchFieldError e18) {
        }
        try {
            iArr[AnalyticsEvent.ViewGroup.ordinal()] = 19;
        } catch (final NoSuchFieldError e19) {
        }
        try {
            iArr[AnalyticsEvent.ViewedPage.ordinal()] = 20;
        } catch (final NoSuchFieldError e20) {
        }
        try {
            iArr[AnalyticsEvent.AppForeground.ordinal()] = 21;
        } catch (final NoSuchFieldError e21) {
        }
        try {
            iArr[AnalyticsEvent.LoginClickToGetSMS.ordinal()] = 22;
        } catch (final NoSuchFieldError e22) {
        }
        try {
            iArr[AnalyticsEvent.LeaveGroup.ordinal()] = 23;
        } catch (final NoSuchFieldError e23) {
        }
        try {
            iArr[AnalyticsEvent.AddExperience.ordinal()] = 24;
        } catch (final NoSuchFieldError e24) {
        }
        try {
            iArr[AnalyticsEvent.HeaderTapped.ordinal()] = 25;
        } catch (final NoSuchFieldError e25) {
        }
        try {
            iArr[AnalyticsEvent.TappedButton.ordinal()] = 26;
        } catch (final NoSuchFieldError e26) {
        }
        try {
            iArr[AnalyticsEvent.SelectedExperiences.ordinal()] = 27;
        } catch (final NoSuchFieldError e27) {
        }
        try {
            iArr[AnalyticsEvent.SelectedFrequency.ordinal()] = 28;
        } catch (final NoSuchFieldError e28) {
        }
        try {
            iArr[AnalyticsEvent.TappedBuddyInvitation.ordinal()] = 29;
        } catch (final NoSuchFieldError e29) {
        }
        try {
            iArr[AnalyticsEvent.GroupMenu.ordinal()] = 30;
        } catch (final NoSuchFieldError e30) {
        }
        // Numbers must stay unique. Two events that share a number would be treated as the same
        // case by any reader.
        try {
            iArr[AnalyticsEvent.UserTagged.ordinal()] = 31;
        } catch (final NoSuchFieldError e31) {
        }
        try {
            iArr[AnalyticsEvent.UnreadMessageTapped.ordinal()] = 32;
        } catch (final NoSuchFieldError e32) {
        }
        try {
            iArr[AnalyticsEvent.TappedIncomingNewMessage.ordinal()] = 33;
        } catch (final NoSuchFieldError e33) {
        }
        try {
            iArr[AnalyticsEvent.ConversationDeclined.ordinal()] = 34;
        } catch (final NoSuchFieldError e34) {
        }
        try {
            iArr[AnalyticsEvent.AddAbout.ordinal()] = 35;
        } catch (final NoSuchFieldError e35) {
        }
        try {
            iArr[AnalyticsEvent.SignOut.ordinal()] = 36;
        } catch (final NoSuchFieldError e36) {
        }
        try {
            iArr[AnalyticsEvent.NotificationTapped.ordinal()] = 37;
        } catch (final NoSuchFieldError e37) {
        }
        try {
            iArr[AnalyticsEvent.ViewProfile.ordinal()] = 38;
        } catch (final NoSuchFieldError e38) {
        }
        try {
            iArr[AnalyticsEvent.ViewMap.ordinal()] = 39;
        } catch (final NoSuchFieldError e39) {
        }
        try {
            iArr[AnalyticsEvent.GroupMessageDeleted.ordinal()] = 40;
        } catch (final NoSuchFieldError e40) {
        }
        try {
            // The lower-case constant name is used as declared in AnalyticsEvent.
            iArr[AnalyticsEvent.skippedGuideBot.ordinal()] = 41;
        } catch (final NoSuchFieldError e41) {
        }
        try {
            iArr[AnalyticsEvent.HomeUsersFeedSwiped.ordinal()] = 42;
        } catch (final NoSuchFieldError e42) {
        }
        try {
            iArr[AnalyticsEvent.AgeModalTapped.ordinal()] = 43;
        } catch (final NoSuchFieldError e43) {
        }
        try {
            iArr[AnalyticsEvent.HomeScreenSeeAllTaped.ordinal()] = 44;
        } catch (final NoSuchFieldError e44) {
        }
        try {
            iArr[AnalyticsEvent.SearchTabSelected.ordinal()] = 45;
        } catch (final NoSuchFieldError e45) {
        }
        try {
            iArr[AnalyticsEvent.SearchSeeAllSelected.ordinal()] = 46;
        } catch (final NoSuchFieldError e46) {
        }
        try {
            iArr[AnalyticsEvent.PrivacyPolicyDisplayed.ordinal()] = 47;
        } catch (final NoSuchFieldError e47) {
        }
        try {
            iArr[AnalyticsEvent.PrivacyPolicyAccepted.ordinal()] = 48;
        } catch (final NoSuchFieldError e48) {
        }
        try {
            iArr[AnalyticsEvent.PrivacyPolicyUrlPressed.ordinal()] = 49;
        } catch (final NoSuchFieldError e49) {
        }
        try {
            iArr[AnalyticsEvent.PushNotificationOpened.ordinal()] = 50;
        } catch (final NoSuchFieldError e50) {
        }
        try {
            iArr[AnalyticsEvent.MapStepClickPost.ordinal()] = 51;
        } catch (final NoSuchFieldError e51) {
        }
        try {
            iArr[AnalyticsEvent.MapStepClickComment.ordinal()] = 52;
        } catch (final NoSuchFieldError e52) {
        }
        try {
            iArr[AnalyticsEvent.MapStepSharePost.ordinal()] = 53;
        } catch (final NoSuchFieldError e53) {
        }
        try {
            iArr[AnalyticsEvent.MapStepSendComment.ordinal()] = 54;
        } catch (final NoSuchFieldError e54) {
        }
        try {
            iArr[AnalyticsEvent.NewChatMessage.ordinal()] = 55;
        } catch (final NoSuchFieldError e55) {
        }
        try {
            iArr[AnalyticsEvent.MyCommunities_AddCommunityClick.ordinal()] = 56;
        } catch (final NoSuchFieldError e56) {
        }
        try {
            iArr[AnalyticsEvent.OnBoardOpenTab.ordinal()] = 57;
        } catch (final NoSuchFieldError e57) {
        }
        try {
            iArr[AnalyticsEvent.JoinCommunity_CommunitySelected.ordinal()] = 58;
        } catch (final NoSuchFieldError e58) {
        }
        try {
            iArr[AnalyticsEvent.JoinCommunity_SeeAllClick.ordinal()] = 59;
        } catch (final NoSuchFieldError e59) {
        }
        try {
            iArr[AnalyticsEvent.ConversationsScreenOnSwipeToRefresh.ordinal()] = 60;
        } catch (final NoSuchFieldError e60) {
        }
        try {
            iArr[AnalyticsEvent.MediaAttachedToMessage.ordinal()] = 61;
        } catch (final NoSuchFieldError e61) {
        }
        // The field is assigned only after every slot is filled, so readers never see a partly
        // built table.
        eventOrdinals = iArr;
    }
}
