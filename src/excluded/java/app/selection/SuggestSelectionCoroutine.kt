/*
 * Asks a TextClassifier for a suggested selection around the given range and records the result on
 * the owner. On API 31 and above, when a classification comes back, it stores a SelectionState
 * under the owner's mutex; otherwise it passes the range to applySelection. The suggested range is
 * returned in both cases.
 */
package app.selection

import android.os.Build
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange
import java.util.Objects
import kotlinx.coroutines.sync.withLock

internal class SuggestSelectionCoroutine(
    private val text: CharSequence,
    private val startIndex: TextRange,
    private val classifier: SuggestSelectionOwner,
) : suspend (TextClassifier) -> TextRange {

    public override suspend fun invoke(textClassifier: TextClassifier): TextRange {
        val request = TextSelection.Request.Builder(text, startIndex.start, startIndex.end)
            .setDefaultLocales(classifier.locales())

        // Classification is only requested from API 31, and the level is checked again before the
        // result is read.
        if (Build.VERSION.SDK_INT >= 31) {
            request.setIncludeTextClassification(true)
        }

        val build = textClassifier.suggestSelection(request.build())

        val packRange = TextRange(build.selectionStartIndex, build.selectionEndIndex)

        if (Build.VERSION.SDK_INT >= 31 && build.textClassification != null) {
            classifier.mutex.withLock {
                classifier.state.value = SelectionState(
                    this.text,
                    packRange,
                    Objects.requireNonNull<TextClassification>(build.textClassification)!!,
                )
            }
        } else {
            // This path is taken below API 31 or when no classification was returned.
            classifier.applySelection(this.text, packRange, textClassifier)
        }

        return packRange
    }
}
