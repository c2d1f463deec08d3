package survey

import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebEvaluationSurveyFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The web survey's error handler for its close-event collectors ([SurveyCloseCollector]): kind 0
 * the web survey's, any other kind the typeform screen's that follows it; it logs the failure.
 */
class SurveyExceptionHandler(
  val fragment: WebEvaluationSurveyFragment,
  val kind: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    val what = if (kind == 0) "web survey" else "typeform"
    fragment.logger.error(fragment.logTag, "$what close events failed: $exception")
  }
}
