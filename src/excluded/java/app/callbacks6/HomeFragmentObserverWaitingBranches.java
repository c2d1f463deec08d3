/*
 * Waiting branches of app/callbacks6/HomeFragmentObserver.java (kind 0, the home sections' layout):
 * the section whose fragment does not build yet (CommunityRecommendationHomeFragment waits in
 * src/excluded/java on decompiled view models and Compose code). The case is kept here verbatim,
 * as the first commit has it (not compiled). It goes back into the observer's switch, in place
 * of its placeholder, as soon as its fragment builds, mended then as the observer's other cases are
 * (readable HomeViewModel, real fragment-transaction names).
 */
package app.callbacks6;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bralador.bralador.fragments.HomeFragment;
import com.bralador.bralador.network.response.HomeComponentsTypes;
import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment;

import e8.StringFormatter;

class HomeFragmentObserverWaitingBranches {
    void layOut(HomeFragment homeFragment, Object viewModel, Object item, int index) {
                switch ((HomeComponentsTypes) item) {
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
                    // An unexpected type returns from onChanged, so every later item in the list
                    // is left without a container or fragment.
                }
    }
}
