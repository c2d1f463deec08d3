package app.profile;

import android.graphics.RectF;
import android.view.View;

import app.analytics.events.ProfileLinkClickEvent;
import app.chat9.ChatAdapter;
import app.chat9.ChatListItem;
import analytics.AnalyticsManager;
import analytics.EventSink;
import geometry.LayoutBounds;
import graphics.ColorDefaults;
import helpers.ActivityHelper;

import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 whose id selects the behavior and the type that target and both arguments are cast to.
 * A mismatched target fails with ClassCastException.
 */
public final class ProfileActionFunction implements Function2 {
    public final int id;
    public final Object target;

    public ProfileActionFunction(Object obj, int i) {
        this.id = i;
        this.target = obj;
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
                // The clicked view is stored on the fragment before the analytics lookup.
                fragment.selectedView = view;
                OtherProfileViewModel viewModel = fragment.getViewModel();
                Iterable communities = (List) viewModel.flagState.d();
                boolean isShared;
                // The first community with a matching id decides. A null list or no match counts
                // as not shared.
                if (communities != null) {
                    Iterator iterator = communities.iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ProfileCommunity) found).id.equals(communityId));
                    ProfileCommunity community = (ProfileCommunity) found;
                    if (community != null) {
                        isShared = community.isSharedCommunity;
                    } else {
                        isShared = false;
                    }
                } else {
                    isShared = false;
                }
                EventSink eventSink = viewModel.analytics;
                ProfileLinkClickEvent event = new ProfileLinkClickEvent(isShared);
                ((AnalyticsManager) eventSink).track(event);
                return Unit.INSTANCE;
            }
            case 1: {
                ActivityHelper helper = (ActivityHelper) this.target;
                RectF first = (RectF) obj;
                RectF second = (RectF) obj2;
                LayoutBounds firstBounds = ColorDefaults.toBounds(first);
                LayoutBounds secondBounds = ColorDefaults.toBounds(second);
                boolean result;
                switch (helper.type) {
                    // Type 15 asks whether the two rectangles overlap at all. Every other type
                    // requires the first rectangle's center to lie inside the second.
                    case 15:
                        result = firstBounds.overlaps(secondBounds);
                        break;
                    default:
                        result = secondBounds.contains(firstBounds.getCenter());
                        break;
                }
                return result;
            }
            default: {
                ChatAdapter adapter = (ChatAdapter) this.target;
                ChatListItem item = (ChatListItem) obj;
                int position = (Integer) obj2;
                item.getClass();
                item.setToolsVisible(false);
                // -1 marks that no message has its tools open. Only the given row is rebound.
                adapter.currentMessageToolPosition = -1;
                adapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
        }
    }
}
