package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityBigProfileImageBinding
import com.bralador.bralador.managers.interfaces.ImageManager
import org.koin.android.ext.android.inject

/**
 * A profile image shown large, from the url the router passes in the "imageUrl" extra. The image
 * view takes the transition name the router's shared-element animation pairs it with.
 */
class BigProfileImageActivity : BaseActivity() {

    private val imageManager: ImageManager by inject()
    private lateinit var binding: ActivityBigProfileImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBigProfileImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.profileImage.transitionName = getString(R.string.profile_image_select_transition_name)
        intent?.getStringExtra("imageUrl")?.let { imageManager.displayImage(it, binding.profileImage) }
    }
}
