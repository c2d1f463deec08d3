/*
 * Feed entry that wraps a single CommunityFeedUIModel and acts as a value: equality, hash code and
 * text form all come from the wrapped model.
 */
package ui.community;

import app.communityfeed.CommunityFeedUIModel;

public final class CommunityInfo extends FeedBase {
    public final CommunityFeedUIModel communityFeedUiModel;

    public CommunityInfo(CommunityFeedUIModel communityFeedUiModel) {
        this.communityFeedUiModel = communityFeedUiModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommunityInfo)) return false;
        // Only another CommunityInfo can be equal, and then only when the models are equal, which
        // keeps equals consistent with hashCode.
        return this.communityFeedUiModel.equals(((CommunityInfo)o).communityFeedUiModel);
    }

    @Override
    public final int hashCode() {
        return this.communityFeedUiModel.hashCode();
    }

    @Override
    public final String toString() {
        return "CommunityInfo(communityFeedUIModel=" + this.communityFeedUiModel + ")";
    }
}
