/*
 * Builds the login-method sheet from its binding and wires every button to the host-supplied
 * callback. It then follows the activity-scoped shared login data, filling the tech support block
 * and hiding it, or just its phone row, when the data lacks them.
 */
package com.bralador.bralador.ui.welcomeflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.databinding.FragmentWelcomeLoginBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The welcome screen's login-method sheet: each button hands its [SocialLogin] to [loginListener],
 * which the welcome screen sets before showing the sheet (a click is dropped while it is null).
 * The tech support contact comes from the registration data the welcome screen shares.
 */
class LoginBottomSheet : BottomSheetDialogFragment() {

    /**
     * A plain property that is not saved with the fragment, so a host must set it again on a sheet
     * restored after recreation, as the welcome screen does by tag.
     */
    var loginListener: ((SocialLogin) -> Unit)? = null

    /**
     * Activity-scoped, so this is the same instance the welcome screen emits into, and its updates
     * reach this sheet.
     */
    private val sharedViewModel: LoginShareViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWelcomeLoginBottomSheetBinding.inflate(inflater, container, false)
        // Nothing in this sheet makes the progress bar visible again.
        binding.progressBar.root.visibility = View.GONE
        binding.emailLogin.setOnClickListener { loginListener?.invoke(SocialLogin.Email) }
        binding.googleLogin.setOnClickListener { loginListener?.invoke(SocialLogin.Google) }
        binding.phoneLogin.setOnClickListener { loginListener?.invoke(SocialLogin.Phone) }
        binding.almTermsText.setOnClickListener { loginListener?.invoke(SocialLogin.TermsOfUse) }
        binding.almPrivacyText.setOnClickListener { loginListener?.invoke(SocialLogin.Privacy) }
        binding.almTechSupportEmail.setOnClickListener { loginListener?.invoke(SocialLogin.TechSupportEmail) }
        binding.almTechSupportPhone.setOnClickListener { loginListener?.invoke(SocialLogin.TechSupportPhone) }
        lifecycleScope.launch {
            // Each emission rewrites every support field, so later data without support hides the
            // whole block.
            sharedViewModel.commonLoginData.collect { loginData ->
                val support = loginData.techSupportData
                binding.almTechSupportLayout.visibility = if (support == null) View.GONE else View.VISIBLE
                binding.almTechSupportIntro.text = support?.text
                binding.almTechSupportEmail.text = support?.email
                binding.almTechSupportPhone.text = support?.techSupport
                // The phone row is hidden when the number is null or empty, even while the email
                // row stays visible.
                binding.almTechSupportPhoneLayout.visibility = if (support?.techSupport.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        return binding.root
    }
}
