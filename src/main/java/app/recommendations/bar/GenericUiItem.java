/*
 * List item for a generic recommendation tile, which RecommendationsAdapter draws with an
 * ImageCardViewHolder.
 */
package app.recommendations.bar;

import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement;

public final class GenericUiItem extends RecommendationItem {

    public final RecommendationElement data;

    public GenericUiItem(RecommendationElement data) {
        // View type 0 ties this class to the adapter's first branch, and data and the base element
        // hold the same reference.
        super(0, data);
        this.data = data;
    }

    public final boolean equals(Object object) {
        return this == object
                || object instanceof GenericUiItem
                && this.data.equals(((GenericUiItem) object).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "GenericUI(data=" + this.data + ")";
    }
}
