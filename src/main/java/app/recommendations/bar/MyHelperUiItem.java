/*
 * List item for a my-helper recommendation, shown with a HelperCardViewHolder and an avatar.
 */
package app.recommendations.bar;

import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement;

public final class MyHelperUiItem extends RecommendationItem {

    public final RecommendationElement data;

    public MyHelperUiItem(RecommendationElement data) {
        // View type 3 must match the adapter's my-helper branch; equality and hash depend on data
        // alone.
        super(3, data);
        this.data = data;
    }

    public final boolean equals(Object object) {
        return this == object
                || object instanceof MyHelperUiItem
                && this.data.equals(((MyHelperUiItem) object).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "MyHelperUI(data=" + this.data + ")";
    }
}
