/*
 * Navigation event carrying pre-timeline selection screen data. Equality, hashing and toString all
 * delegate to that single field.
 */
package app.navigation;

import com.bralador.bralador.network.response.PreTimelineSelectionScreen;

public final class PreTimelineNavigate extends NavigationEvent {
    public final PreTimelineSelectionScreen preTimelineData;

    public PreTimelineNavigate(PreTimelineSelectionScreen preTimelineSelectionScreen) {
        this.preTimelineData = preTimelineSelectionScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // preTimelineData is dereferenced without a check, so equals and hashCode need it to
            // be non-null.
            if ((obj instanceof PreTimelineNavigate) && this.preTimelineData.equals(((PreTimelineNavigate) obj).preTimelineData)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.preTimelineData.hashCode();
    }

    @Override
    public final String toString() {
        return "PreTimelineNavigate(preTimelineData=" + this.preTimelineData + ")";
    }
}
