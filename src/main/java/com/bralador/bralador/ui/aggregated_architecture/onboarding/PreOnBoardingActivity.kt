/*
 * Fills the pre-onboarding layout from a PreOnBoardingArgs parcel passed in by createIntent, and
 * hands the button tap to DispatchLambda. The title and body are set directly, so a missing parcel
 * leaves them null. The image is loaded with Glide only when an image string is present. The
 * button keeps its layout text unless ctaText is non-empty.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bumptech.glide.Glide
import kotlinx.parcelize.Parcelize
import analytics.AnalyticsManager
import ms.DispatchLambda
import org.koin.android.ext.android.inject

/**
 * The screen shown before the onboarding steps: the pre-timeline screen's title, body and image,
 * and a button that goes on to the onboarding steps (DispatchLambda kind 8, which logs the tap).
 */
class PreOnBoardingActivity : BaseActivity() {

    /**
     * Kept as a Lazy, so the AnalyticsManager is resolved only when its value is first read.
     */
    val analyticsLazy = inject<AnalyticsManager>()

    @Parcelize
    data class PreOnBoardingArgs(
        val title: String,
        val body: String,
        val ctaText: String,
        val image: String,
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_on_boarding)
        val args = intent.getParcelableExtra<PreOnBoardingArgs>(ARG_PRE_ON_BOARDING_UI_DATA)
        ActivityCompat.requireViewById<TextView>(this, R.id.pre_on_boarding_title).text = args?.title
        ActivityCompat.requireViewById<TextView>(this, R.id.pre_on_boarding_body).text = args?.body
        // Glide runs only when the args and a non-empty image are both present; otherwise the
        // image view keeps its layout content.
        if (!args?.image.isNullOrEmpty()) {
            Glide.with(this).load(args?.image).into(ActivityCompat.requireViewById<ImageView>(this, R.id.pre_on_boarding_image))
        }
        val cta = ActivityCompat.requireViewById<Button>(this, R.id.pre_on_boarding_cta)
        if (!args?.ctaText.isNullOrEmpty()) cta.text = args?.ctaText
        cta.setOnClickListener { DispatchLambda(this, 8)(it) }
    }

    companion object {
        private const val ARG_PRE_ON_BOARDING_UI_DATA = "PRE_ON_BOARDING_UI_DATA"

        fun createIntent(context: Context, args: PreOnBoardingArgs): Intent =
            Intent(context, PreOnBoardingActivity::class.java)
                .putExtra(ARG_PRE_ON_BOARDING_UI_DATA, args)
    }
}
