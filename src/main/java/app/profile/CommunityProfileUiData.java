/*
 * Holds the display values of one community on a profile screen as an immutable value with
 * field-wise equality: equals, hashCode and toString all use the same five fields.
 */
package app.profile;



public final class CommunityProfileUiData {
    public final String id;
    public final String imageUrl;
    public final boolean isSharedCommunity;
    public final int sharedStepsCounter;
    public final String title;

    public final boolean equals(final Object other) {
        boolean b;
        // The same reference is equal at once. Otherwise the other object must be a
        // CommunityProfileUiData whose three strings match by equals and whose counter and flag
        // match by value. The strings are compared through this object's fields, so they must be
        // non-null here.
        if (this != other) {
            b = false;
            if (other instanceof CommunityProfileUiData) {
                CommunityProfileUiData people = (CommunityProfileUiData) other;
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
        // Uses the same fields as equals, so equal instances hash alike.
        return java.util.Objects.hash(id, title, imageUrl, sharedStepsCounter, isSharedCommunity);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CommunitiesProfileUiData(id=").append(id).append(", title=").append(title).append(", imageUrl=");
        sb.append(imageUrl);
        sb.append(", sharedStepsCounter=");
        sb.append(sharedStepsCounter);
        sb.append(", isSharedCommunity=");
        return sb.append(isSharedCommunity).append(")").toString();
    }

    public CommunityProfileUiData(String id, String title, String imageUrl, int sharedStepsCounter, boolean isSharedCommunity) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.sharedStepsCounter = sharedStepsCounter;
        this.isSharedCommunity = isSharedCommunity;
    }
}
