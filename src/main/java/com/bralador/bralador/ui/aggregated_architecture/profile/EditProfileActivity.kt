/*
 * Acts as the ProfileEditListener of the edit fragment it hosts. The fragment is added once in
 * onCreate, and its completion callback sets the result and closes the screen.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile

import android.app.Activity
import android.os.Bundle
import app.profile.edit.ProfileEditListener
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityEditProfileBinding

/**
 * Hosts [ProfileEditFragment]. A saved profile ends the screen with RESULT_OK.
 */
class EditProfileActivity : BaseActivity(), ProfileEditListener {

    private lateinit var binding: ActivityEditProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs only on first creation; after recreation the fragment manager restores the
        // fragment, and replacing it again would create a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.aep_fragment_container, ProfileEditFragment())
                .commit()
        }
    }

    override fun onComplete() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFailure(th: Throwable) {
    }
}
