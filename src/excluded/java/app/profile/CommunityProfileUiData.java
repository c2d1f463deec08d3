package app.profile;

import text.EventParams;

import app.analytics3.Utils2;

public final class CommunityProfileUiData {
    public final String id;
    public final String imageUrl;
    public final boolean isSharedCommunity;
    public final int sharedStepsCounter;
    public final String title;

    public final boolean equals(final Object other) {
        boolean b;
        if (this != other) {
            b = false;
            if (other instanceof CommunityProfileUiData) {
                CommunityProfileUiData people = (CommunityProfileUiData) other;
                // All five fields take part in equality; id, title and imageUrl must be non-null,
                // because equals and hashCode call methods on them.
                if (id.equals(people.id) && title.equals(people.title) && imageUrl.equals(people.imageUrl) && sharedStepsCounter == people.sharedStepsCounter && isSharedCommunity == people.isSharedCommunity) {
                    b = true;
                }
            }
        } else {
            b = true;
        }
        return b;
    }

    public final int hashCode() {
        // Combines the same five fields that equals compares, so equal objects always hash alike.
        return Boolean.hashCode(isSharedCommunity) + Utils2.hashCombineInt(sharedStepsCounter, Utils2.hashCombineString(Utils2.hashCombineString(id.hashCode() * 31, 31, title), 31, imageUrl), 31);
    }

    public final String toString() {
        StringBuilder sb = Utils2.newBuilderFromStrings("CommunitiesProfileUiData(id=", id, ", title=", title, ", imageUrl=");
        sb.append(imageUrl);
        sb.append(", sharedStepsCounter=");
        sb.append(sharedStepsCounter);
        sb.append(", isSharedCommunity=");
        return EventParams.closeWith(")", sb, isSharedCommunity);
    }

    public CommunityProfileUiData(String id, String title, String imageUrl, int sharedStepsCounter, boolean isSharedCommunity) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.sharedStepsCounter = sharedStepsCounter;
        this.isSharedCommunity = isSharedCommunity;
    }
}
