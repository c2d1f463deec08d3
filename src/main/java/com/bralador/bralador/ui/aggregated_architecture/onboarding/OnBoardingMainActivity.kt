package com.bralador.bralador.ui.aggregated_architecture.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityOnBoardingMainBinding

/**
 * Host of the onboarding steps (its nav host fragment holds them).
 */
class OnBoardingMainActivity : BaseActivity() {

    private lateinit var binding: ActivityOnBoardingMainBinding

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
