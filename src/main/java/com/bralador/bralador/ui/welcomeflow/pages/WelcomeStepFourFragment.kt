/*
 * Shows the fourth welcome page. The fragment inflates fragment_welcome_step4 without attaching
 * it, because the fragment manager attaches the view itself. newInstance builds the page with no
 * arguments.
 */
package com.bralador.bralador.ui.welcomeflow.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment

class WelcomeStepFourFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_welcome_step4, container, false)

    companion object {
        @JvmStatic
        fun newInstance() = WelcomeStepFourFragment()
    }
}
