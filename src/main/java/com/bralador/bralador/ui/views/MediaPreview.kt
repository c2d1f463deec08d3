/*
 * Shows a chat media thumbnail with an optional tap-to-reveal overlay and remembers, per message
 * in shared preferences, once that overlay was tapped. bind resets the overlay and reads a seen
 * flag under a key built from the message id. It shows the overlay only when needed, loads the
 * preview image and toggles the play icon for videos. Tapping the overlay calls markMediaSeen,
 * which fades it out and stores the same key as true, so later binds of that message skip the
 * overlay.
 */
package com.bralador.bralador.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.bralador.bralador.R
import com.bralador.bralador.databinding.CustomViewMediaPreviewBinding
import com.bralador.bralador.managers.server.chat.models.MediaData

import preferences.GeneralPreferences
import app.feature.FadeOutAnimatorListener
import app.common.ImageManager
import org.koin.java.KoinJavaComponent

class MediaPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Inflates the layout and fails with the id of the first required view that is missing
    private val binding: CustomViewMediaPreviewBinding = run {
        // Inflated without attaching and then added by hand, which makes the layout root the
        // single child of this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_media_preview, this, false)
        addView(view)
        var missingId = R.id.cvmpImageBlur
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.cvmpImageBlur) != null) {
            missingId = R.id.cvmpImagePreview
            val imagePreview = ViewBindings.findChildViewById<ImageView>(view, R.id.cvmpImagePreview)
            if (imagePreview != null) {
                missingId = R.id.cvmpPlayIcon
                val playIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.cvmpPlayIcon)
                if (playIcon != null) {
                    missingId = R.id.cvmpTapToRelealContainer
                    val tapToRevealContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.cvmpTapToRelealContainer)
                    if (tapToRevealContainer != null) {
                        // The layout root must be a CardView; any other type throws
                        // ClassCastException here.
                        view as CardView
                        return@run CustomViewMediaPreviewBinding.bind(view)
                    }
                }
            }
        }
        // missingId holds the last id tried, so the message names the first required view that was
        // not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Resolved lazily through Koin on first use, so Koin must be able to provide
     * GeneralPreferences before bind or markMediaSeen runs.
     */
    private val sharedPrefsUtils: GeneralPreferences by KoinJavaComponent.inject(GeneralPreferences::class.java)

    fun bind(data: MediaData, imageManager: ImageManager, highlight: Boolean, messageId: String) {
        // Reset first so an overlay shown by an earlier bind does not carry over; it reappears
        // only if the check below passes.
        binding.cvmpTapToRelealContainer.isVisible = false

        // Uses the same preferences name and key format as markMediaSeen; if the two differed, a
        // tapped overlay would show again on the next bind.
        val mediaMessageSeen = sharedPrefsUtils.getPreferences("preferences_general_data").getBoolean(
            "media_message_seen_}_" + messageId, false
        )

        // disableTapToReveal must be exactly false; a null value skips the overlay just like true does.
        if (!highlight && data.disableTapToReveal == false && mediaMessageSeen.not()) {
            binding.cvmpTapToRelealContainer.isVisible = true
            binding.cvmpTapToRelealContainer.setOnClickListener {
                markMediaSeen(messageId)
            }
        }

        // A video shows its thumbnail; when the video or its thumbnailUrl is null, data.image is
        // loaded instead.
        imageManager.loadNoTransform(data.video?.thumbnailUrl ?: data.image, binding.cvmpImagePreview)

        // The play icon depends only on whether a video exists, not on which image was loaded.
        binding.cvmpPlayIcon.isVisible = data.video != null
    }

    private fun markMediaSeen(messageId: String) {
        with(binding.cvmpTapToRelealContainer) {
            // Fades the overlay to transparent over 500 ms; what happens to the view after the
            // fade is left to FadeOutAnimatorListener.
            animate().alpha(0f)
                .setDuration(500)
                .setListener(FadeOutAnimatorListener(this, 0))
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a rebind
        // right after the tap already sees the flag.
        sharedPrefsUtils.getPreferences("preferences_general_data").edit()
            .putBoolean("media_message_seen_}_" + messageId, true).apply()
    }
}
