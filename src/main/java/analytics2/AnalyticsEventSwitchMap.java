/*
 * Builds, once while the class initializes, an int table indexed by AnalyticsEventType ordinals.
 * Each try block writes one case number into the slot of one constant, the numbers rise by one in
 * source order so all 61 are distinct, and the finished array is stored in eventOrdinals only
 * after the last write; callers index it with someEvent.ordinal() and switch on the result.
 */
package analytics2;

import com.bralador.bralador.managers.analytics.base.AnalyticsEventType;

/**
 * Lookup from an AnalyticsEvent ordinal to a fixed case number from 1 to 61, so code can branch on
 * a stable int rather than on the enum. Example: eventOrdinals[AnalyticsEventType.Searched.ordinal()]
 * is 4. Any constant not listed here reads 0.
 */
public abstract class AnalyticsEventSwitchMap {
    /**
     * Indexed by ordinal(), not by case number: a constant's slot is wherever that constant sits
     * in the enum, so the array length follows the enum while the stored values stay between 0 and
     * 61.
     */
    public static final int[] eventOrdinals;

    static {
        // Sized from values().length so every ordinal of the enum loaded at run time has a slot;
        // slots that no try block fills keep Java's default 0, which callers must treat as no
        // matching case.
        final int[] iArr = new int[AnalyticsEventType.values().length];
        // Naming a constant that the loaded enum class lacks throws NoSuchFieldError at this line;
        // catching it leaves that one slot at 0 and lets the remaining entries still be filled,
        // rather than aborting the static block and leaving the class unusable.
        try {
            iArr[AnalyticsEventType.ExperienceMapShown.ordinal()] = 1;
        } catch (final NoSuchFieldError e) {
        }
        try {
            iArr[AnalyticsEventType.WatchDiscussion.ordinal()] = 2;
        } catch (final NoSuchFieldError e2) {
        }
        try {
            iArr[AnalyticsEventType.GroupChatMessage.ordinal()] = 3;
        } catch (final NoSuchFieldError e3) {
        }
        try {
            iArr[AnalyticsEventType.Searched.ordinal()] = 4;
        } catch (final NoSuchFieldError e4) {
        }
        try {
            // Numbers are literals, not counters, so reordering these blocks changes nothing; a
            // new entry needs a number no other block uses, such as 62, or two events would fall
            // into the same case.
            iArr[AnalyticsEventType.MessageUser.ordinal()] = 5;
        } catch (final NoSuchFieldError e5) {
        }
        try {
            iArr[AnalyticsEventType.ConnectUserTapped.ordinal()] = 6;
        } catch (final NoSuchFieldError e6) {
        }
        try {
            iArr[AnalyticsEventType.ConversationAccept.ordinal()] = 7;
        } catch (final NoSuchFieldError e7) {
        }
        try {
            iArr[AnalyticsEventType.EditProfileSavedClick.ordinal()] = 8;
        } catch (final NoSuchFieldError e8) {
        }
        try {
            iArr[AnalyticsEventType.SavedMap.ordinal()] = 9;
        } catch (final NoSuchFieldError e9) {
        }
        try {
            iArr[AnalyticsEventType.PromotionTapped.ordinal()] = 10;
        } catch (final NoSuchFieldError e10) {
        }
        try {
            iArr[AnalyticsEventType.SeeAll.ordinal()] = 11;
        } catch (final NoSuchFieldError e11) {
        }
        try {
            iArr[AnalyticsEventType.FeedUserSelected.ordinal()] = 12;
        } catch (final NoSuchFieldError e12) {
        }
        try {
            // The four RateUs events hold the consecutive numbers 13 to 16; for example
            // RateUsCanceled.ordinal() picks a slot holding 16 whatever its position in the enum.
            iArr[AnalyticsEventType.RateUsOpen.ordinal()] = 13;
        } catch (final NoSuchFieldError e13) {
        }
        try {
            iArr[AnalyticsEventType.RateUsRated.ordinal()] = 14;
        } catch (final NoSuchFieldError e14) {
        }
        try {
            iArr[AnalyticsEventType.RateUsPlayStoreClick.ordinal()] = 15;
        } catch (final NoSuchFieldError e15) {
        }
        try {
            iArr[AnalyticsEventType.RateUsCanceled.ordinal()] = 16;
        } catch (final NoSuchFieldError e16) {
        }
        try {
            iArr[AnalyticsEventType.PromotedGroupChatSelected.ordinal()] = 17;
        } catch (final NoSuchFieldError e17) {
        }
        try {
            iArr[AnalyticsEventType.SearchResultSelected.ordinal()] = 18;
        } catch (final NoSuchFieldError e18) {
        }
        try {
            iArr[AnalyticsEventType.ViewGroup.ordinal()] = 19;
        } catch (final NoSuchFieldError e19) {
        }
        try {
            iArr[AnalyticsEventType.ViewedPage.ordinal()] = 20;
        } catch (final NoSuchFieldError e20) {
        }
        try {
            // Worked case: if AppForeground were absent from the enum at run time, the catch below
            // runs, no slot receives 21, and a caller switching on 21 can never match.
            iArr[AnalyticsEventType.AppForeground.ordinal()] = 21;
        } catch (final NoSuchFieldError e21) {
        }
        try {
            iArr[AnalyticsEventType.LoginClickToGetSMS.ordinal()] = 22;
        } catch (final NoSuchFieldError e22) {
        }
        try {
            iArr[AnalyticsEventType.LeaveGroup.ordinal()] = 23;
        } catch (final NoSuchFieldError e23) {
        }
        try {
            iArr[AnalyticsEventType.AddExperience.ordinal()] = 24;
        } catch (final NoSuchFieldError e24) {
        }
        try {
            iArr[AnalyticsEventType.HeaderTapped.ordinal()] = 25;
        } catch (final NoSuchFieldError e25) {
        }
        try {
            iArr[AnalyticsEventType.TappedButton.ordinal()] = 26;
        } catch (final NoSuchFieldError e26) {
        }
        try {
            iArr[AnalyticsEventType.SelectedExperiences.ordinal()] = 27;
        } catch (final NoSuchFieldError e27) {
        }
        try {
            iArr[AnalyticsEventType.SelectedFrequency.ordinal()] = 28;
        } catch (final NoSuchFieldError e28) {
        }
        try {
            iArr[AnalyticsEventType.TappedBuddyInvitation.ordinal()] = 29;
        } catch (final NoSuchFieldError e29) {
        }
        try {
            iArr[AnalyticsEventType.GroupMenu.ordinal()] = 30;
        } catch (final NoSuchFieldError e30) {
        }
        try {
            iArr[AnalyticsEventType.UserTagged.ordinal()] = 31;
        } catch (final NoSuchFieldError e31) {
        }
        try {
            iArr[AnalyticsEventType.UnreadMessageTapped.ordinal()] = 32;
        } catch (final NoSuchFieldError e32) {
        }
        try {
            iArr[AnalyticsEventType.TappedIncomingNewMessage.ordinal()] = 33;
        } catch (final NoSuchFieldError e33) {
        }
        try {
            iArr[AnalyticsEventType.ConversationDeclined.ordinal()] = 34;
        } catch (final NoSuchFieldError e34) {
        }
        try {
            iArr[AnalyticsEventType.AddAbout.ordinal()] = 35;
        } catch (final NoSuchFieldError e35) {
        }
        try {
            iArr[AnalyticsEventType.SignOut.ordinal()] = 36;
        } catch (final NoSuchFieldError e36) {
        }
        try {
            iArr[AnalyticsEventType.NotificationTapped.ordinal()] = 37;
        } catch (final NoSuchFieldError e37) {
        }
        try {
            iArr[AnalyticsEventType.ViewProfile.ordinal()] = 38;
        } catch (final NoSuchFieldError e38) {
        }
        try {
            iArr[AnalyticsEventType.ViewMap.ordinal()] = 39;
        } catch (final NoSuchFieldError e39) {
        }
        try {
            iArr[AnalyticsEventType.GroupMessageDeleted.ordinal()] = 40;
        } catch (final NoSuchFieldError e40) {
        }
        try {
            // The lower-case constant name is used as declared in AnalyticsEventType.
            iArr[AnalyticsEventType.skippedGuideBot.ordinal()] = 41;
        } catch (final NoSuchFieldError e41) {
        }
        // Numbering resumes at 42 right after 41, so no gap exists anywhere in 1 to 61.
        try {
            iArr[AnalyticsEventType.HomeUsersFeedSwiped.ordinal()] = 42;
        } catch (final NoSuchFieldError e42) {
        }
        try {
            iArr[AnalyticsEventType.AgeModalTapped.ordinal()] = 43;
        } catch (final NoSuchFieldError e43) {
        }
        try {
            iArr[AnalyticsEventType.HomeScreenSeeAllTaped.ordinal()] = 44;
        } catch (final NoSuchFieldError e44) {
        }
        try {
            iArr[AnalyticsEventType.SearchTabSelected.ordinal()] = 45;
        } catch (final NoSuchFieldError e45) {
        }
        try {
            iArr[AnalyticsEventType.SearchSeeAllSelected.ordinal()] = 46;
        } catch (final NoSuchFieldError e46) {
        }
        try {
            // PrivacyPolicyDisplayed, PrivacyPolicyAccepted and PrivacyPolicyUrlPressed take 47,
            // 48 and 49 in that order.
            iArr[AnalyticsEventType.PrivacyPolicyDisplayed.ordinal()] = 47;
        } catch (final NoSuchFieldError e47) {
        }
        try {
            iArr[AnalyticsEventType.PrivacyPolicyAccepted.ordinal()] = 48;
        } catch (final NoSuchFieldError e48) {
        }
        try {
            iArr[AnalyticsEventType.PrivacyPolicyUrlPressed.ordinal()] = 49;
        } catch (final NoSuchFieldError e49) {
        }
        try {
            iArr[AnalyticsEventType.PushNotificationOpened.ordinal()] = 50;
        } catch (final NoSuchFieldError e50) {
        }
        try {
            // The four MapStep events fill 51 to 54.
            iArr[AnalyticsEventType.MapStepClickPost.ordinal()] = 51;
        } catch (final NoSuchFieldError e51) {
        }
        try {
            iArr[AnalyticsEventType.MapStepClickComment.ordinal()] = 52;
        } catch (final NoSuchFieldError e52) {
        }
        try {
            iArr[AnalyticsEventType.MapStepSharePost.ordinal()] = 53;
        } catch (final NoSuchFieldError e53) {
        }
        try {
            iArr[AnalyticsEventType.MapStepSendComment.ordinal()] = 54;
        } catch (final NoSuchFieldError e54) {
        }
        try {
            iArr[AnalyticsEventType.NewChatMessage.ordinal()] = 55;
        } catch (final NoSuchFieldError e55) {
        }
        try {
            // Underscored names such as this one are used exactly as declared in the enum; entries
            // 56, 58 and 59 follow that form.
            iArr[AnalyticsEventType.MyCommunities_AddCommunityClick.ordinal()] = 56;
        } catch (final NoSuchFieldError e56) {
        }
        try {
            iArr[AnalyticsEventType.OnBoardOpenTab.ordinal()] = 57;
        } catch (final NoSuchFieldError e57) {
        }
        try {
            iArr[AnalyticsEventType.JoinCommunity_CommunitySelected.ordinal()] = 58;
        } catch (final NoSuchFieldError e58) {
        }
        try {
            iArr[AnalyticsEventType.JoinCommunity_SeeAllClick.ordinal()] = 59;
        } catch (final NoSuchFieldError e59) {
        }
        try {
            iArr[AnalyticsEventType.ConversationsScreenOnSwipeToRefresh.ordinal()] = 60;
        } catch (final NoSuchFieldError e60) {
        }
        try {
            // Takes 61, the highest case number, equal to the number of try blocks.
            iArr[AnalyticsEventType.MediaAttachedToMessage.ordinal()] = 61;
        } catch (final NoSuchFieldError e61) {
        }
        // Assigned only after every try block has run, and class initialization completes before
        // any other thread can read the field, so readers see the whole table, never a partly
        // filled one.
        eventOrdinals = iArr;
    }
}
