package com.bralador.bralador.ui.aggregated_architecture.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDestination
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityOnBoardingMainBinding

/**
 * Host of the onboarding steps (its nav host fragment holds them).
 */
class OnBoardingMainActivity : BaseActivity() {

    // Read by the navigation listener, which marks the progress steps on each destination change.
    lateinit var binding: ActivityOnBoardingMainBinding

    /**
     * Onboarding destination id to its progress step index; a destination not listed leaves the
     * steps as they are (no onboarding graph with steps is held yet).
     */
    val destinationSteps: Map<Int, Int> = emptyMap()

    /** The toolbar title for a destination: its label. */
    fun resolveTitle(destination: NavDestination): String? = destination.label?.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, OnBoardingMainActivity::class.java)
    }
}
