/*
 * Describes navigation to a web screen with optional pre-timeline data and required typeform data.
 * isFromOnBoarding appears only as a constant in hashCode and toString, so equality rests on the
 * two properties.
 */
package splash

import com.bralador.bralador.network.response.PreTimelineSelectionScreen
import com.bralador.bralador.network.response.TypeformScreenData

data class WebScreenNavigationTarget(
    public val preTimelineData: PreTimelineSelectionScreen?,
    public val typeformScreen: TypeformScreenData
) : NavigationTarget() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebScreenNavigationTarget) return false
        return preTimelineData == other.preTimelineData && typeformScreen == other.typeformScreen
    }

    // isFromOnBoarding is always true for this target
    override fun hashCode(): Int {
        // The true term adds the same amount for every instance, so objects that are equal under
        // equals still get equal hashes. With null preTimelineData, result is 0, leaving
        // typeformScreen.hashCode() times 31 plus that constant.
        val result = (preTimelineData?.hashCode() ?: 0) * 31
        return (typeformScreen.hashCode() + result) * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "WebScreenNavigationTarget(preTimelineData=$preTimelineData, typeformScreen=$typeformScreen, isFromOnBoarding=true)"
    }
}
