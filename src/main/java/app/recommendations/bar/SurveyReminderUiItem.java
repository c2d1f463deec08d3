/*
 * List item for a survey-reminder recommendation, shown with a SimpleCardViewHolder.
 */
package app.recommendations.bar;

import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement;

public final class SurveyReminderUiItem extends RecommendationItem {

    public final RecommendationElement data;

    public SurveyReminderUiItem(RecommendationElement data) {
        // View type 1 must match the adapter's survey-reminder branch; equality and hash use data
        // only.
        super(1, data);
        this.data = data;
    }

    public final boolean equals(Object object) {
        return this == object
                || object instanceof SurveyReminderUiItem
                && this.data.equals(((SurveyReminderUiItem) object).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "SurveyReminderUI(data=" + this.data + ")";
    }
}
