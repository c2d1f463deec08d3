/*
 * Waiting branches of app/callbacks6/HomeFragmentObserver.java (kind 0, the home sections' layout):
 * the five sections whose fragments do not build yet (UserGoalsFragment, HelpersFeedFragment,
 * AnnouncementHomeFragment, CommunityRecommendationHomeFragment, BridaLixCalendarFragment wait in
 * src/excluded/java on decompiled view models and Compose code). Each case goes back into the
 * observer's switch, in place of its placeholder, as soon as its fragment builds. Mended as the
 * observer is (readable HomeViewModel, real fragment-transaction names).
 */
package app.callbacks6;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralador.bralador.fragments.HomeFragment;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.network.response.AnnouncementData;
import com.bralador.bralador.network.response.HomeComponentsTypes;
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementHomeFragment;
import com.bralador.bralador.ui.aggregated_architecture.community_events_calendar.BridaLixCalendarFragment;
import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment;
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment;
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedFragment;
import com.bralador.bralador.viewModels.HomeViewModel;

import app.analytics3.Utils2;

class HomeFragmentObserverWaitingBranches {
    void layOut(HomeFragment homeFragment, HomeViewModel viewModel, Object item, int index) {
        switch ((HomeComponentsTypes) item) {
                    case USER_GOALS:
                        // Goals need a current user with a non-null id. Without one, neither the
                        // container id nor the fragment is set, and userGoalsContainerId keeps its
                        // earlier value.
                        User user = viewModel.getMyUser().getValue();
                        if (user != null) {
                            String userId = user.getId();
                            if (userId != null) {
                                homeFragment.userGoalsContainerId = HomeFragment.containerIdForIndex(index);
                                if (homeFragment.getChildFragmentManager().findFragmentByTag("UserGoalsFragment") != null) {
                                    break;
                                }
                                // UserGoalsFragment gets the user id under the key "USER_ID".
                                final Bundle args = Utils2.newStringBundle("USER_ID", userId);
                                final UserGoalsFragment userGoalsFragment = new UserGoalsFragment();
                                userGoalsFragment.setArguments(args);
                                final FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                transaction.add(homeFragment.userGoalsContainerId, userGoalsFragment, "UserGoalsFragment");
                                transaction.commit();
                            }
                        }
                        break;
                    case HELPER_FEED:
                        homeFragment.helperFeedContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("HelpersFeedFragment") != null) {
                            break;
                        } else {
                            final HelpersFeedFragment helpersFeedFragment = new HelpersFeedFragment();
                            final FragmentManager childFragmentManager4 = homeFragment.getChildFragmentManager();
                            FragmentTransaction transaction4 = childFragmentManager4.beginTransaction();
                            transaction4.add(homeFragment.helperFeedContainerId, helpersFeedFragment, "HelpersFeedFragment");
                            transaction4.commit();
                            break;
                        }
                    case ANNOUNCEMENT:
                        homeFragment.announcementContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("AnnouncementHomeFragment") != null) {
                            break;
                        } else {
                            // components may be null. Without announcement data no fragment is
                            // added, but the container id recorded above stays set.
                            AnnouncementData announcementData = viewModel.getAnnouncementData();
                            if (announcementData != null) {
                                final AnnouncementHomeFragment announcementHomeFragment = new AnnouncementHomeFragment();
                                final Bundle bundle = new Bundle();
                                bundle.putParcelable("ANNOUNCEMENT_DATA", announcementData);
                                announcementHomeFragment.setArguments(bundle);
                                FragmentManager childFragmentManager6 = homeFragment.getChildFragmentManager();
                                FragmentTransaction transaction6 = childFragmentManager6.beginTransaction();
                                transaction6.add(homeFragment.announcementContainerId, announcementHomeFragment, "AnnouncementHomeFragment");
                                transaction6.commit();
                                break;
                            } else {
                                break;
                            }
                        }
                    case GROUP_ROOMS:
                        homeFragment.groupRoomsContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("CommunityRecommendationHomeFragment") != null) {
                            break;
                        } else {
                            final FragmentManager childFragmentManager9 = homeFragment.getChildFragmentManager();
                            FragmentTransaction transaction9 = childFragmentManager9.beginTransaction();
                            transaction9.add(homeFragment.groupRoomsContainerId, new CommunityRecommendationHomeFragment(), "CommunityRecommendationHomeFragment");
                            transaction9.commit();
                            break;
                        }
                    case COMMUNITY_EVENTS:
                        homeFragment.bridaLixContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("BridaLixCalendarFragment") != null) {
                            break;
                        } else {
                            final FragmentManager childFragmentManager10 = homeFragment.getChildFragmentManager();
                            FragmentTransaction transaction10 = childFragmentManager10.beginTransaction();
                            final int containerId = homeFragment.bridaLixContainerId;
                            // lastSelectedKey is passed to the events fragment under the key
                            // "arg_community_events_url".
                            final String eventsUrl = viewModel.getBridaLixUrl();
                            final BridaLixCalendarFragment eventsFragment = new BridaLixCalendarFragment();
                            Bundle in = new Bundle();
                            in.putString("arg_community_events_url", eventsUrl);
                            eventsFragment.setArguments(in);
                            transaction10.add(containerId, eventsFragment, "BridaLixCalendarFragment");
                            transaction10.commit();
                            break;
                        }
        }
    }
}
