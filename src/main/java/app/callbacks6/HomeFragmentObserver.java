/*
 * Routes LiveData updates into HomeFragment, and kind decides which of three jobs is done. For
 * kind 0, a list of HomeComponentsTypes sets the home layout. Each entry's list position picks a
 * container through HomeFragment.containerIdForIndex, that id is saved in a field of the fragment,
 * and a child fragment is added there under a fixed tag unless one with that tag already exists.
 * Kind 1 shows or hides the loading indicator and the error text for a LayoutState, and every
 * other kind puts a String into the support action bar title. All state lives in the fragment and
 * its child FragmentManager, and the observer itself keeps only kind and fragment.
 */
package app.callbacks6;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.bralador.bralador.fragments.HomeFragment;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.network.response.AnnouncementData;
import com.bralador.bralador.network.response.HomeComponentsTypes;
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementHomeFragment;
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.home.AskForAdviceHomeFragment;
import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment;
import com.bralador.bralador.ui.aggregated_architecture.community_events_calendar.BridaLixCalendarFragment;
import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsFragment;
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment;
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedFragment;
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxFragment;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MentorSessionsHomeFragment;
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarFragment;
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalFragment;
import com.bralador.bralador.viewModels.BaseViewModel.LayoutState;
import com.bralador.bralador.viewModels.HomeViewModel;

import java.util.List;

import errors.ErrorReporter;

import logging.LogFacade;

/**
 * Observer for {@link HomeFragment}: kind 0 lays out the home components,
 * kind 1 reacts to layout state changes, any other kind sets the action bar title.
 */
public final class HomeFragmentObserver implements Observer {
    /**
     * Fixed at construction, so each instance expects one value type, and a mismatched value fails
     * its cast in onChanged.
     */
    public final int kind;
    /**
     * Target of every update. Its child FragmentManager, view model and container-id fields are
     * read and written here.
     */
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Only 0 and 1 are matched. Every other kind takes the action bar title branch, so value
        // must then be a String.
        int i = this.kind;
        if (i == 0) {
            // The list is cast without a check, and a null list throws NullPointerException when
            // the loop below starts.
            final List list = (List) value;
            final HomeFragment homeFragment = this.fragment;
            // Read once and used below for announcement data, the current user and the events URL.
            HomeViewModel viewModel = homeFragment.getHomeViewModel();
            // Each of the ten tags used below is looked up first. The result, which is null when
            // no child fragment carries that tag yet, goes to addChildFragment before the list is
            // walked.
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("UserGoalsFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("HelpersFeedFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("SuggestedConnectionsHorizontalFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("MentorSessionsHomeFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("BecomeHelperBoxFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("AnnouncementHomeFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("ContentPostsFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("RecommendationsBarFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("CommunityRecommendationHomeFragment"));
            homeFragment.addChildFragment(homeFragment.getChildFragmentManager().findFragmentByTag("BridaLixCalendarFragment"));
            // index is the entry's list position and decides its container. For [ANNOUNCEMENT,
            // SOCIAL_FEED], the announcement gets containerIdForIndex(0) and the social feed gets
            // containerIdForIndex(1).
            int index = 0;
            for (Object item : list) {
                int nextIndex = index + 1;
                // index turns negative only once more than Integer.MAX_VALUE entries wrap the int,
                // and the loop then stops with ArithmeticException rather than pass a negative
                // position on.
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                // A null entry makes this enum switch throw NullPointerException, and an entry of
                // another type throws ClassCastException.
                switch ((HomeComponentsTypes) item) {
                    case SOCIAL_FEED:
                        // The container id is stored even when the fragment already exists, so a
                        // later list can change a section's recorded slot. An existing child
                        // fragment is left where it is, because no transaction is made for it.
                        homeFragment.socialFeedContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("SuggestedConnectionsHorizontalFragment") != null) {
                            break;
                        } else {
                            // The new fragment takes no arguments. The tag given to add is the
                            // same string checked above, which keeps the existence check matching
                            // for later lists.
                            final SuggestedConnectionsHorizontalFragment connectionsHorizontalFragment = new SuggestedConnectionsHorizontalFragment();
                            final FragmentManager childFragmentManager2 = homeFragment.getChildFragmentManager();
                            FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
                            transaction2.add(homeFragment.socialFeedContainerId, connectionsHorizontalFragment, "SuggestedConnectionsHorizontalFragment");
                            transaction2.commit();
                            break;
                        }
                    case COACHING_SESSIONS:
                        // Same pattern as SOCIAL_FEED: record the slot for this index, then add a
                        // fresh fragment only when none carries the tag. If a type appears twice
                        // in the list, the field is left with the later index.
                        homeFragment.coachingSessionsContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("MentorSessionsHomeFragment") != null) {
                            break;
                        } else {
                            final MentorSessionsHomeFragment mentorSessionsHomeFragment = new MentorSessionsHomeFragment();
                            final FragmentManager childFragmentManager3 = homeFragment.getChildFragmentManager();
                            FragmentTransaction transaction3 = childFragmentManager3.beginTransaction();
                            transaction3.add(homeFragment.coachingSessionsContainerId, mentorSessionsHomeFragment, "MentorSessionsHomeFragment");
                            transaction3.commit();
                            break;
                        }
                    case BECOME_A_HELPER:
                        // Same slot-then-add rule, and this fragment also takes no arguments.
                        homeFragment.becomeAHelperContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("BecomeHelperBoxFragment") != null) {
                            break;
                        } else {
                            final BecomeHelperBoxFragment becomeHelperBoxFragment = new BecomeHelperBoxFragment();
                            final FragmentManager childFragmentManager5 = homeFragment.getChildFragmentManager();
                            FragmentTransaction transaction5 = childFragmentManager5.beginTransaction();
                            transaction5.add(homeFragment.becomeAHelperContainerId, becomeHelperBoxFragment, "BecomeHelperBoxFragment");
                            transaction5.commit();
                            break;
                        }
                    case CONTENT_POSTS:
                        // The field is updated for every occurrence, but the add happens only when
                        // the tag is not yet present.
                        homeFragment.contentPostsContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("ContentPostsFragment") != null) {
                            break;
                        } else {
                            final ContentPostsFragment contentPostsFragment = new ContentPostsFragment();
                            final FragmentManager childFragmentManager7 = homeFragment.getChildFragmentManager();
                            FragmentTransaction transaction7 = childFragmentManager7.beginTransaction();
                            transaction7.add(homeFragment.contentPostsContainerId, contentPostsFragment, "ContentPostsFragment");
                            transaction7.commit();
                            break;
                        }
                    case RECOMMENDATIONS_BAR:
                        // Same slot-then-add rule, with no arguments for the new fragment.
                        homeFragment.recommendationsBarContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("RecommendationsBarFragment") != null) {
                            break;
                        } else {
                            final RecommendationsBarFragment recommendationsBarFragment = new RecommendationsBarFragment();
                            final FragmentManager childFragmentManager8 = homeFragment.getChildFragmentManager();
                            FragmentTransaction transaction8 = childFragmentManager8.beginTransaction();
                            transaction8.add(homeFragment.recommendationsBarContainerId, recommendationsBarFragment, "RecommendationsBarFragment");
                            transaction8.commit();
                            break;
                        }
                    case ANNOUNCEMENT:
                        // The slot is recorded before the announcement data is checked, so it is
                        // set even when no announcement fragment is shown.
                        homeFragment.announcementContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("AnnouncementHomeFragment") != null) {
                            break;
                        } else {
                            // Without announcement data, no fragment is added and no retry happens
                            // here. Only a later list with ANNOUNCEMENT and non-null data adds
                            // one.
                            AnnouncementData announcementData = viewModel.getAnnouncementData();
                            if (announcementData != null) {
                                final AnnouncementHomeFragment announcementHomeFragment = new AnnouncementHomeFragment();
                                final Bundle bundle = new Bundle();
                                // putParcelable requires AnnouncementData to be Parcelable. The
                                // fragment reads it under ANNOUNCEMENT_DATA.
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
                    case USER_GOALS:
                        // Unlike the other cases, this one reads the user with getValue, which is
                        // null until the LiveData holds a value. In that case neither the slot nor
                        // the fragment is set, but index still advances.
                        User user = viewModel.getMyUser().getValue();
                        if (user != null) {
                            String userId = user.getId();
                            // A user with no id is treated like no user, and the case is skipped.
                            if (userId != null) {
                                // The slot is recorded only once both a user and an id exist, so
                                // userGoalsContainerId can keep an older value when they are
                                // missing.
                                homeFragment.userGoalsContainerId = HomeFragment.containerIdForIndex(index);
                                if (homeFragment.getChildFragmentManager().findFragmentByTag("UserGoalsFragment") != null) {
                                    break;
                                }
                                // The id reaches the goals fragment as the String argument
                                // USER_ID.
                                final Bundle args = new Bundle();
                                args.putString("USER_ID", userId);
                                final UserGoalsFragment userGoalsFragment = new UserGoalsFragment();
                                userGoalsFragment.setArguments(args);
                                final FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                transaction.add(homeFragment.userGoalsContainerId, userGoalsFragment, "UserGoalsFragment");
                                transaction.commit();
                            }
                        }
                        break;
                    case COMMUNITY_EVENTS:
                        // Same slot-then-add rule. The events URL is fetched only when a new
                        // fragment is made.
                        homeFragment.bridaLixContainerId = HomeFragment.containerIdForIndex(index);
                        if (homeFragment.getChildFragmentManager().findFragmentByTag("BridaLixCalendarFragment") != null) {
                            break;
                        } else {
                            final FragmentManager childFragmentManager10 = homeFragment.getChildFragmentManager();
                            FragmentTransaction transaction10 = childFragmentManager10.beginTransaction();
                            // Copied from the field just set, so it equals
                            // containerIdForIndex(index).
                            final int containerId = homeFragment.bridaLixContainerId;
                            // The server's events page is passed to the events fragment under the key
                            // "arg_community_events_url".
                            final String eventsUrl = viewModel.getBridaLixUrl();
                            final BridaLixCalendarFragment eventsFragment = new BridaLixCalendarFragment();
                            Bundle in = new Bundle();
                            // putString accepts null, so a null URL from the view model still
                            // builds the fragment, with a null argument.
                            in.putString("arg_community_events_url", eventsUrl);
                            eventsFragment.setArguments(in);
                            transaction10.add(containerId, eventsFragment, "BridaLixCalendarFragment");
                            transaction10.commit();
                            break;
                        }
                    case HELPER_FEED:
                        // Helper feed follows the same rule as the other sections.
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
                    case ASK_FOR_ADVICE:
                        homeFragment.askForAdviceContainerId = HomeFragment.containerIdForIndex(index);
                        // The tag comes from AskForAdviceHomeFragment's companion TAG, and the
                        // instance comes from newInstance. The same TAG is used for the lookup and
                        // for add, so the existence check matches.
                        if (homeFragment.getChildFragmentManager().findFragmentByTag(AskForAdviceHomeFragment.Companion.getTAG()) == null) {
                            homeFragment.getChildFragmentManager().beginTransaction()
                                    .add(homeFragment.askForAdviceContainerId, AskForAdviceHomeFragment.newInstance(), AskForAdviceHomeFragment.Companion.getTAG())
                                    .commit();
                        }
                        break;
                    case GROUP_ROOMS:
                        // Group rooms are shown by a CommunityRecommendationHomeFragment under its
                        // class-name tag.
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
                    // An unmatched type is reported, and return leaves onChanged entirely, so
                    // entries after it in the list are not laid out.
                    default:
                        ErrorReporter.report();
                        return;
                }
                // index advances after every handled entry, including USER_GOALS or ANNOUNCEMENT
                // entries that added nothing.
                index = nextIndex;
            }
        } else if (i == 1) {
            String loaderTag = this.fragment.getTAG();
            LayoutState layoutState = (LayoutState) value;
            // Init only logs, and it leaves the loading indicator and error text unchanged.
            if (layoutState instanceof LayoutState.Init) {
                this.fragment.getLogger().debug(loaderTag, "onLayoutStateChanged, state Init");
            } else if (layoutState instanceof LayoutState.Success) {
                this.fragment.getLogger().debug(loaderTag, "onLayoutStateChanged, state Success");
                // Success clears both the loading indicator and the error text, which is the
                // layout that Error reverses.
                this.fragment.setLoadingVisible(false);
                HomeFragment homeFragment = this.fragment;
                homeFragment.getErrorText().setVisibility(View.GONE);
            } else if (layoutState instanceof LayoutState.Loading) {
                this.fragment.getLogger().debug(loaderTag, "onLayoutStateChanged, state Loading");
                // Loading turns the indicator on without hiding the error text, so after an error
                // the text stays until Success.
                this.fragment.setLoadingVisible(true);
            } else if (layoutState instanceof LayoutState.Error) {
                // Error always hides the loading indicator and shows the error text before
                // logging.
                this.fragment.setLoadingVisible(false);
                HomeFragment homeFragment2 = this.fragment;
                homeFragment2.getErrorText().setVisibility(View.VISIBLE);
                // The error type is read as an Object and logged through string concatenation, so
                // a null type appears as the text null.
                Object errorResultType = ((LayoutState.Error) layoutState).getErrorType();
                // Both error types are logged; any other state goes to ErrorReporter.
                LogFacade logger = this.fragment.getLogger();
                logger.debug(loaderTag, "onLayoutStateChanged, state " + errorResultType + " error");
            } else {
                // Any other LayoutState subtype changes no view and goes to ErrorReporter.report.
                ErrorReporter.report();
            }
        } else {
            // The value is cast to String, and a null value also passes the cast.
            String title = (String) value;
            // getActivity is null while the fragment is detached, which the check below handles.
            // An attached activity that is not an AppCompatActivity fails this cast.
            AppCompatActivity appCompatActivity = (AppCompatActivity) this.fragment.getActivity();
            if (appCompatActivity != null) {
                ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
                // If the activity has no support action bar, the title is dropped.
                if (supportActionBar != null) {
                    supportActionBar.setTitle(title);
                }
            }
        }
    }
}
