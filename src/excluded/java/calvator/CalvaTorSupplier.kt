package calvator

import android.os.Parcelable
import com.bralador.bralador.R
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import app.decoration.BottomSpacingDecoration
import parameters.ExperienceStepsParameters

/**
 * Value suppliers of [CalvaTorActivity]; [type] selects which one runs.
 */
class CalvaTorSupplier(
    private val type: Int,
    private val activity: CalvaTorActivity
) : Function0<Any> {

    override fun invoke(): Any {
        return with(activity) {
            when (type) {
                // Parameters built from the screen state and the launching intent
                0 -> ExperienceStepsParameters.create(
                    showHeader,
                    experienceMapContext,
                    intent?.extras?.getParcelable<LifeChallengeItem>("ESA_LIFE_CHALLENGE")?.id,
                    intent.extras?.getParcelable<Parcelable>("ESA_EJ"),
                    intent.extras?.getSerializable("ESA_FILTER_GOALS")
                )
                // Spacing after the last list item
                else -> BottomSpacingDecoration(
                    resources.getDimension(R.dimen.nem_last_item_margin).toInt()
                )
            }
        }
    }
}
