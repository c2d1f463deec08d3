/*
 * Kotlin two-argument callback whose branch is picked by the id given at construction. Id 0 takes
 * a community id and the clicked view and stores the view on the fragment. It then searches the
 * view model's current community list for that id and tracks an ExperienceClickEvent that records
 * whether the community is shared. Any other id throws.
 */
package app.profile;

import android.view.View;

import app.analytics.events.ExperienceClickEvent;
import analytics.AnalyticsManager;
import analytics.EventSink;

import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileActionFunction implements Function2 {
    public final int id;
    public final Object target;

    public ProfileActionFunction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                OtherProfileFragment fragment = (OtherProfileFragment) this.target;
                String communityId = (String) obj;
                View view = (View) obj2;
                communityId.getClass();
                view.getClass();
                // The clicked view is stored before the lookup, so it is kept even when no
                // community matches.
                fragment.selectedView = view;
                OtherProfileViewModel viewModel = fragment.getViewModel();
                // A null community list, which is the LiveData value before anything is posted,
                // counts as not shared.
                Iterable communities = viewModel.communities.getValue();
                boolean isShared;
                if (communities != null) {
                    Iterator iterator = communities.iterator();
                    Object found;
                    // Linear search for the first community whose id equals communityId, and
                    // running out of items leaves found null. For example, with ids a and b,
                    // looking up b stops on the second item, while c ends with found null and
                    // isShared false.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((CommunityProfileUiData) found).id.equals(communityId));
                    CommunityProfileUiData community = (CommunityProfileUiData) found;
                    if (community != null) {
                        isShared = community.isSharedCommunity;
                    } else {
                        isShared = false;
                    }
                } else {
                    isShared = false;
                }
                // The sink is cast to AnalyticsManager before tracking, so the view model's
                // EventSink must be that type.
                EventSink eventSink = viewModel.analytics;
                ExperienceClickEvent event = new ExperienceClickEvent(isShared);
                ((AnalyticsManager) eventSink).track(event);
                // Returns Unit because the callback's result carries no value.
                return Unit.INSTANCE;
            }
            default:
                // Other ids wait in src/excluded/java/app/profile/ProfileActionFunctionWaitingBranches.java.
                throw new IllegalStateException("ProfileActionFunction id " + this.id);
        }
    }
}
