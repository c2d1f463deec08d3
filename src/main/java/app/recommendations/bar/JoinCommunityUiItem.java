/*
 * List item for a join-community recommendation, shown with a JobCardViewHolder.
 */
package app.recommendations.bar;

import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement;

public final class JoinCommunityUiItem extends RecommendationItem {

    public final RecommendationElement data;

    public JoinCommunityUiItem(RecommendationElement data) {
        // View type 4 must match the adapter's join-community branch, and data is the same
        // reference passed to the base as element.
        super(4, data);
        this.data = data;
    }

    public final boolean equals(Object object) {
        return this == object
                || object instanceof JoinCommunityUiItem
                && this.data.equals(((JoinCommunityUiItem) object).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "JoinCommunityUI(data=" + this.data + ")";
    }
}
