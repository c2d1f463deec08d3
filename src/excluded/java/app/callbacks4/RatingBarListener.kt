/*
 * Reacts to a rating on the personal chat room's recommendation bar. It shows a thank-you dialog,
 * hides the bar, and sends the rating, rounded up, through a RatingUpdateCoroutine launched with
 * the chat view model's scope.
 */
package app.callbacks4

import android.view.View
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.chat7.ChatErrorHandler
import app.chat7.ChatViewModel
import app.dispatch2.RatingUpdateCoroutine
import app.ui.BasicDialog
import com.bralador.bralador.R
import com.bralador.bralador.activities.PersonalChatRoomActivity
import launcher.CoroutineLauncher

class RatingBarListener(
    val activity: PersonalChatRoomActivity,
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(
        ratingBar: RatingBar?,
        rating: Float,
        fromUser: Boolean,
    ) {
        val title = activity.resources.getString(R.string.thank_you)
        val message = activity.resources.getString(R.string.thank_you_body)
        val buttonText = activity.resources.getString(R.string.got_it_action_button_text)

        // The dialog is shown before the bar is hidden and the update is launched, so the
        // thank-you appears whatever the update's outcome.
        BasicDialog(
            activity,
            buttonText,
            null,
            title,
            message,
            null,
            androidx.room.j_2(21),
            588,
        ).show()

        (activity.binding.recommendationBar as ConstraintLayout).visibility = View.GONE

        val chatViewModel = activity.viewModel as ChatViewModel
        // The rating is rounded up, so 3.5 becomes 4, 4.0 stays 4 and 0 is sent as 0.
        val ceil = Math.ceil(rating.toDouble()).toFloat().toInt()

        CoroutineLauncher.launch(
            chatViewModel.viewModelScope,
            ChatErrorHandler(chatViewModel, 19),
            null,
            RatingUpdateCoroutine(chatViewModel, ceil, null, 2),
            2,
        )
    }
}
