/*
 * Base for bar list items: viewType picks the adapter's holder and branch, and element is the
 * backing RecommendationElement.
 */
package app.recommendations.bar;

import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement;

public abstract class RecommendationItem {

    public final RecommendationElement element;
    public final int viewType;

    public RecommendationItem(int viewType, RecommendationElement element) {
        this.viewType = viewType;
        this.element = element;
    }
}
