/*
 * List item for a react-to-posts recommendation, shown with a TextCardViewHolder.
 */
package app.recommendations.bar;

import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement;

public final class ReactToPostsUiItem extends RecommendationItem {

    public final RecommendationElement data;

    public ReactToPostsUiItem(RecommendationElement data) {
        // View type 2 must match the adapter's react-to-posts branch, and equal data makes two
        // items equal.
        super(2, data);
        this.data = data;
    }

    public final boolean equals(Object object) {
        return this == object
                || object instanceof ReactToPostsUiItem
                && this.data.equals(((ReactToPostsUiItem) object).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "ReactToPostsUI(data=" + this.data + ")";
    }
}
