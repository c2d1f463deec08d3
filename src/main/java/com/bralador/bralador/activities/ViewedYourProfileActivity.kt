package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityViewedYourProfileBinding

/**
 * The users who viewed the current profile, passed by the router in the "users" extra; shows its layout.
 */
class ViewedYourProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityViewedYourProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewedYourProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
