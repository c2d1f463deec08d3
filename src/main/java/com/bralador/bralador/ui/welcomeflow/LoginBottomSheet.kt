package com.bralador.bralador.ui.welcomeflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralador.bralador.databinding.FragmentWelcomeLoginBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The welcome screen's login-method sheet: each button hands its [SocialLogin] to [loginListener],
 * which the welcome screen sets before showing the sheet (a click is dropped while it is null).
 */
class LoginBottomSheet : BottomSheetDialogFragment() {

    var loginListener: ((SocialLogin) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWelcomeLoginBottomSheetBinding.inflate(inflater, container, false)
        binding.progressBar.root.visibility = View.GONE
        binding.emailLogin.setOnClickListener { loginListener?.invoke(SocialLogin.Email) }
        binding.googleLogin.setOnClickListener { loginListener?.invoke(SocialLogin.Google) }
        binding.phoneLogin.setOnClickListener { loginListener?.invoke(SocialLogin.Phone) }
        binding.almTermsText.setOnClickListener { loginListener?.invoke(SocialLogin.TermsOfUse) }
        binding.almPrivacyText.setOnClickListener { loginListener?.invoke(SocialLogin.Privacy) }
        binding.almTechSupportEmail.setOnClickListener { loginListener?.invoke(SocialLogin.TechSupportEmail) }
        binding.almTechSupportPhone.setOnClickListener { loginListener?.invoke(SocialLogin.TechSupportPhone) }
        return binding.root
    }
}
