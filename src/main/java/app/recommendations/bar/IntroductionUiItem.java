/*
 * List item for an introduction recommendation, shown with a UserBadgeViewHolder and a role badge.
 */
package app.recommendations.bar;

import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement;

public final class IntroductionUiItem extends RecommendationItem {

    public final RecommendationElement data;

    public IntroductionUiItem(RecommendationElement data) {
        // View type 5 must match the adapter's introduction branch. Equality compares only data,
        // because the class already fixes the type.
        super(5, data);
        this.data = data;
    }

    public final boolean equals(Object object) {
        return this == object
                || object instanceof IntroductionUiItem
                && this.data.equals(((IntroductionUiItem) object).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "IntroductionUI(data=" + this.data + ")";
    }
}
