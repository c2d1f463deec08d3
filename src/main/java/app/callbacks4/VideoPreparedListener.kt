/*
 * Once the video is prepared, the listener attaches a media controller to the activity's video
 * view, focuses the view and starts playback, then hides the loading progress bar.
 */
package app.callbacks4

import android.media.MediaPlayer
import android.widget.MediaController
import android.view.View
import com.bralador.bralador.activities.VideoViewActivity

class VideoPreparedListener(
    private val activity: VideoViewActivity
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer?) {
        val mediaController = MediaController(activity)
        // The controller drives the video view, not the player passed to this callback.
        mediaController.setMediaPlayer(activity.binding.videoView)
        activity.binding.videoView.setMediaController(mediaController)
        activity.binding.videoView.requestFocus()
        activity.binding.videoView.start()
        // The progress bar is hidden only after playback has been started.
        activity.binding.containerMainProgressBar.root.visibility = View.GONE
    }
}
