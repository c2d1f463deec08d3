package app.callbacks6;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.Observer;

import com.bralador.bralador.fragments.HomeFragment;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.network.response.AnnouncementData;
import com.bralador.bralador.network.response.HomeComponents;
import com.bralador.bralador.network.response.HomeComponentsTypes;
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementHomeFragment;
import com.bralador.bralador.ui.aggregated_architecture.community_events_calendar.BridaLixCalendarFragment;
import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment;
import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsFragment;
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment;
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedFragment;
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxFragment;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MentorSessionsHomeFragment;
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarFragment;
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalFragment;

import e8.StringFormatter;

import fc.ModifierExtensions;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.analytics3.Utils2;

import app.chat7.HomeItemsListener;
import app.chat7.HomeViewModel;
import app.chat7.NullErrorType;
import app.chat7.ThrowableState;
import app.chat7.ErrorResult;
import app.chat7.NoErrorResult;
import app.chat7.IdleState;
import app.chat7.ReadyState;
import app.chat7.UiState2;

import logging.LogFacade;

import z5.ErrorReporter;

import zq.LazyHolder;

/**
 * Observer for {@link HomeFragment}: kind 0 lays out the home components,
 * kind 1 reacts to layout state changes, any other kind sets the action bar title.
 */
public final class HomeFragmentObserver implements Observer {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 0 and 1 are matched. Every other kind takes the action bar title branch, so obj
        // must then be a String.
        int i = this.kind;
        if (i == 0) {
            // Each element is cast to HomeComponentsTypes below, so an element of any other type
            // throws ClassCastException.
            final List list = (List) obj;
            final HomeFragment homeFragment = this.fragment;
            Object viewModel = homeFragment.viewModel;
            // All ten child tags go through addChildFragment before the list is walked, including
            // tags the new list may not contain.
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("UserGoalsFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("HelpersFeedFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("SuggestedConnectionsHorizontalFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("MentorSessionsHomeFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("BecomeHelperBoxFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("AnnouncementHomeFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("ContentPostsFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("RecommendationsBarFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("CommunityRecommendationHomeFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().E("BridaLixCalendarFragment"));
            // The position in the list picks the container through containerIdForIndex, so list
            // order decides screen order. For example, the third item gets containerIdForIndex(2).
            int index = 0;
            for (Object item : list) {
                int nextIndex = index + 1;
                // index only counts up from 0, so this branch is reached only if the count
                // overflows past Integer.MAX_VALUE, and it then throws.
                if (index < 0) {
                    CollectionsKt.m();
                    throw null;
                }
                // Each case records its container id before the tag check, so a reordered list
                // updates the stored id. A non-null result for the tag skips creation, so an
                // existing child is neither duplicated nor moved.
                switch ((HomeComponentsTypes) item) {
                    case USER_GOALS:
                        // Goals need a current user with a non-null id. Without one, neither the
                        // container id nor the fragment is set, and userGoalsContainerId keeps its
                        // earlier value.
                        User user = (User) ((HomeViewModel) (HomeItemsListener) ((LazyHolder) viewModel).getValue()).currentUser.d();
                        if (user != null) {
                            String userId = user.j();
                            if (userId != null) {
                                homeFragment.userGoalsContainerId = HomeFragment.containerIdForIndex(index);
                                if (homeFragment.getChildFragmentManager().E("UserGoalsFragment") != null) {
                                    break;
                                }
                                // UserGoalsFragment gets the user id under the key "USER_ID".
                                final Bundle args = Utils2.newStringBundle("USER_ID", userId);
                                final UserGoalsFragment userGoalsFragment = new UserGoalsFragment();
                                userGoalsFragment.setArguments(args);
                                final FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                                a_2 transaction = StringFormatter.d(childFragmentManager, childFragmentManager);
                                transaction.e(homeFragment.userGoalsContainerId, userGoalsFragment, "UserGoalsFragment");
                                transaction.h();
                            }
                        }
                        break;
                    case SOCIAL_FEED:
                        homeFragment.socialFeedContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().E("SuggestedConnectionsHorizontalFragment") != null) {
                            break;
                        } else {
                            final SuggestedConnectionsHorizontalFragment connectionsHorizontalFragment = new SuggestedConnectionsHorizontalFragment();
                            final FragmentManager childFragmentManager2 = homeFragment.getChildFragmentManager();
                            a_2 transaction2 = StringFormatter.d(childFragmentManager2, childFragmentManager2);
                            transaction2.e(homeFragment.socialFeedContainerId, connectionsHorizontalFragment, "SuggestedConnectionsHorizontalFragment");
                            transaction2.h();
                            break;
                        }
                    case COACHING_SESSIONS:
                        homeFragment.coachingSessionsContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().E("MentorSessionsHomeFragment") != null) {
                            break;
                        } else {
                            final MentorSessionsHomeFragment mentorSessionsHomeFragment = new MentorSessionsHomeFragment();
                            final FragmentManager childFragmentManager3 = homeFragment.getChildFragmentManager();
                            a_2 transaction3 = StringFormatter.d(childFragmentManager3, childFragmentManager3);
                            transaction3.e(homeFragment.coachingSessionsContainerId, mentorSessionsHomeFragment, "MentorSessionsHomeFragment");
                            transaction3.h();
                            break;
                        }
                    case HELPER_FEED:
                        homeFragment.helperFeedContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().E("HelpersFeedFragment") != null) {
                            break;
                        } else {
                            final HelpersFeedFragment helpersFeedFragment = new HelpersFeedFragment();
                            final FragmentManager childFragmentManager4 = homeFragment.getChildFragmentManager();
                            a_2 transaction4 = StringFormatter.d(childFragmentManager4, childFragmentManager4);
                            transaction4.e(homeFragment.helperFeedContainerId, helpersFeedFragment, "HelpersFeedFragment");
                            transaction4.h();
                            break;
                        }
                    case BECOME_A_HELPER:
                        homeFragment.becomeAHelperContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().E("BecomeHelperBoxFragment") != null) {
                            break;
                        } else {
                            final BecomeHelperBoxFragment becomeHelperBoxFragment = new BecomeHelperBoxFragment();
                            final FragmentManager childFragmentManager5 = homeFragment.getChildFragmentManager();
                            a_2 transaction5 = StringFormatter.d(childFragmentManager5, childFragmentManager5);
                            transaction5.e(homeFragment.becomeAHelperContainerId, becomeHelperBoxFragment, "BecomeHelperBoxFragment");
                            transaction5.h();
                            break;
                        }
                    case ANNOUNCEMENT:
                        homeFragment.announcementContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().E("AnnouncementHomeFragment") != null) {
                            break;
                        } else {
                            // components may be null. Without announcement data no fragment is
                            // added, but the container id recorded above stays set.
                            HomeComponents homeComponents = ((HomeViewModel) (HomeItemsListener) ((LazyHolder) viewModel).getValue()).components;
                            AnnouncementData announcementData = homeComponents == null ? null : homeComponents.a();
                            if (announcementData != null) {
                                final AnnouncementHomeFragment announcementHomeFragment = new AnnouncementHomeFragment();
                                final Bundle bundle = new Bundle();
                                bundle.putParcelable("ANNOUNCEMENT_DATA", announcementData);
                                announcementHomeFragment.setArguments(bundle);
                                FragmentManager childFragmentManager6 = homeFragment.getChildFragmentManager();
                                a_2 transaction6 = new a_2(childFragmentManager6);
                                transaction6.e(homeFragment.announcementContainerId, announcementHomeFragment, "AnnouncementHomeFragment");
                                transaction6.h();
                                break;
                            } else {
                                break;
                            }
                        }
                    case CONTENT_POSTS:
                        homeFragment.contentPostsContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().E("ContentPostsFragment") != null) {
                            break;
                        } else {
                            final ContentPostsFragment contentPostsFragment = new ContentPostsFragment();
                            final FragmentManager childFragmentManager7 = homeFragment.getChildFragmentManager();
                            a_2 transaction7 = StringFormatter.d(childFragmentManager7, childFragmentManager7);
                            transaction7.e(homeFragment.contentPostsContainerId, contentPostsFragment, "ContentPostsFragment");
                            transaction7.h();
                            break;
                        }
                    case RECOMMENDATIONS_BAR:
                        homeFragment.recommendationsBarContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().E("RecommendationsBarFragment") != null) {
                            break;
                        } else {
                            final RecommendationsBarFragment recommendationsBarFragment = new RecommendationsBarFragment();
                            final FragmentManager childFragmentManager8 = homeFragment.getChildFragmentManager();
                            a_2 transaction8 = StringFormatter.d(childFragmentManager8, childFragmentManager8);
                            transaction8.e(homeFragment.recommendationsBarContainerId, recommendationsBarFragment, "RecommendationsBarFragment");
                            transaction8.h();
                            break;
                        }
                    case GROUP_ROOMS:
                        homeFragment.groupRoomsContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().E("CommunityRecommendationHomeFragment") != null) {
                            break;
                        } else {
                            final FragmentManager childFragmentManager9 = homeFragment.getChildFragmentManager();
                            a_2 transaction9 = StringFormatter.d(childFragmentManager9, childFragmentManager9);
                            transaction9.e(homeFragment.groupRoomsContainerId, new CommunityRecommendationHomeFragment(), "CommunityRecommendationHomeFragment");
                            transaction9.h();
                            break;
                        }
                    case COMMUNITY_EVENTS:
                        homeFragment.bridaLixContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().E("BridaLixCalendarFragment") != null) {
                            break;
                        } else {
                            final FragmentManager childFragmentManager10 = homeFragment.getChildFragmentManager();
                            a_2 transaction10 = StringFormatter.d(childFragmentManager10, childFragmentManager10);
                            final int containerId = homeFragment.bridaLixContainerId;
                            // lastSelectedKey is passed to the events fragment under the key
                            // "arg_community_events_url".
                            final String eventsUrl = ((HomeViewModel) (HomeItemsListener) ((LazyHolder) viewModel).getValue()).lastSelectedKey;
                            final BridaLixCalendarFragment eventsFragment = new BridaLixCalendarFragment();
                            Bundle in = new Bundle();
                            in.putString("arg_community_events_url", eventsUrl);
                            eventsFragment.setArguments(in);
                            transaction10.e(containerId, eventsFragment, "BridaLixCalendarFragment");
                            transaction10.h();
                            break;
                        }
                    // An unexpected type returns from onChanged, so every later item in the list
                    // is left without a container or fragment.
                    default:
                        ErrorReporter.a();
                        return;
                }
                // Every break path reaches this line, so each item advances the index by exactly
                // one.
                index = nextIndex;
            }
        } else if (i == 1) {
            // Layout states map as follows. Init only logs. Success hides the loader and sets
            // primary to GONE (8). Loading shows the loader. Error hides the loader and shows
            // primary (VISIBLE, 0).
            String loaderTag = this.fragment.TAG;
            UiState2 updateViews = (UiState2) obj;
            if (updateViews instanceof NoErrorResult) {
                this.fragment.getLogger().debug(loaderTag, "onLayoutStateChanged, state Init");
            } else if (updateViews instanceof ReadyState) {
                this.fragment.getLogger().debug(loaderTag, "onLayoutStateChanged, state Success");
                this.fragment.setLoadingVisible(false);
                HomeFragment homeFragment = this.fragment;
                ((TextView) homeFragment.binding.primary).setVisibility(8);
            } else if (updateViews instanceof IdleState) {
                this.fragment.getLogger().debug(loaderTag, "onLayoutStateChanged, state Loading");
                this.fragment.setLoadingVisible(true);
            } else if (updateViews instanceof ErrorResult) {
                this.fragment.setLoadingVisible(false);
                HomeFragment homeFragment2 = this.fragment;
                ((TextView) homeFragment2.binding.primary).setVisibility(0);
                ModifierExtensions errorResultType = ((ErrorResult) updateViews).errorType;
                // Only ThrowableState and NullErrorType are logged. Any other error type, like any
                // unknown state, goes to ErrorReporter.a().
                if ((errorResultType instanceof ThrowableState) || (errorResultType instanceof NullErrorType)) {
                    LogFacade logger = this.fragment.getLogger();
                    logger.debug(loaderTag, "onLayoutStateChanged, state " + errorResultType + " error");
                } else {
                    ErrorReporter.a();
                }
            } else {
                ErrorReporter.a();
            }
        } else {
            String updateViews2 = (String) obj;
            // This cast throws ClassCastException if the host activity is not an
            // AppCompatActivity. A missing activity or action bar drops the title silently.
            AppCompatActivity appCompatActivity = (AppCompatActivity) this.fragment.getActivity();
            if (appCompatActivity != null) {
                ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.B(updateViews2);
                }
            }
        }
    }
}
