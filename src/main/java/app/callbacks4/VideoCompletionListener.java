/*
 * Ends the video screen when playback completes by finishing the VideoViewActivity it was built
 * with; nothing else happens on completion.
 */
package app.callbacks4;

import android.media.MediaPlayer;

import com.bralador.bralador.activities.VideoViewActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewActivity activity;

    public VideoCompletionListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.activity.finish();
    }
}
