/*
 * Immutable display record for one community on the profile, holding its id, title, image URL and
 * two counters, and compared on all five fields.
 */
package app.profile.nav;

public final class MyCommunitiesProfileUiData {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String communityId;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String title;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String imageUrl;
    public final int beenThereCounter;
    public final int thereNowCounter;
    
    /**
     * The counters come first in the parameter list, before communityId, title and imageUrl,
     * although the fields are declared in the other order; positional calls must follow this
     * order.
     */
    public MyCommunitiesProfileUiData(int beenThereCounter, int thereNowCounter, @org.jetbrains.annotations.NotNull()
    java.lang.String communityId, @org.jetbrains.annotations.NotNull()
    java.lang.String title, @org.jetbrains.annotations.NotNull()
    java.lang.String imageUrl) {
        super();
        this.communityId = communityId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.beenThereCounter = beenThereCounter;
        this.thereNowCounter = thereNowCounter;
    }

    /**
     * All five fields must match: the three strings by equals and the two counters by value.
     */
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this != o) {
            if (o instanceof MyCommunitiesProfileUiData) {
                MyCommunitiesProfileUiData other = (MyCommunitiesProfileUiData) o;
                if (communityId.equals(other.communityId) && title.equals(other.title) && imageUrl.equals(other.imageUrl) && beenThereCounter == other.beenThereCounter && thereNowCounter == other.thereNowCounter) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Folds in the fields by multiplying by 31 at each step, with int overflow wrapping.
        // Integer.hashCode returns the value itself, so with all string hashes 0, beenThereCounter
        // 1 and thereNowCounter 2 the result is 2 + (1 + 0) * 31 = 33.
        int stringsHash = ((communityId.hashCode() * 31 + title.hashCode()) * 31 + this.imageUrl.hashCode()) * 31;
        int countersHash = (Integer.hashCode(beenThereCounter) + stringsHash) * 31;
        return Integer.hashCode(this.thereNowCounter) + countersHash;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        // Labels communityId as "id" in the text.
        return new StringBuilder("MyCommunitiesProfileUiData(id=").append(communityId).append(", title=").append(title).append(", imageUrl=").append(imageUrl)
                .append(", beenThereCounter=").append(beenThereCounter).append(", thereNowCounter=").append(thereNowCounter).append(")").toString();
    }
}
