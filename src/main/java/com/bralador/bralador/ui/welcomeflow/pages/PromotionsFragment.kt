/*
 * Shows a promotion screen in the welcome flow, filled from the activity-scoped shared view model.
 * onViewCreated starts a collector on commonLoginData tied to the view lifecycle. Each emission
 * that carries promotionsData is passed to updateUi, which sizes and loads the background image
 * and sets the title and HTML body text. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.bralador.bralador.ui.welcomeflow.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.core.utils.ScreenUtils
import com.bralador.bralador.databinding.FragmentPromotionsBinding
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.welcomeflow.LoginShareViewModel
import com.bralador.bralador.ui.welcomeflow.dto.PreRegistrationNeededData
import com.bralador.bralador.utils.getHtmlTextWithBreakLines
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PromotionsFragment : BaseFragment() {

    private var _binding: FragmentPromotionsBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so any fragment in that activity using activityViewModels gets
     * this same instance.
     */
    private val sharedViewModel: LoginShareViewModel by activityViewModels()

    private val imageManager: ImageManager by inject()

    companion object {
        @JvmStatic
        fun newInstance() = PromotionsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPromotionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initObserver() {
        // Collection is cancelled when the view is destroyed, so updateUi does not run against a
        // cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.commonLoginData.collect {
                val promotionDialogData = it.promotionsData

                promotionDialogData?.let {
                    updateUi(promotionDialogData)
                }
            }
        }
    }

    private fun updateUi(promotionDialogData: PreRegistrationNeededData) {
        promotionDialogData.preRegistrationDialog?.let {
            val imageData = it.imageData

            if (imageData != null) {
                // Width and height are set from the image data's Android sizes through dpToPx
                // before the image is requested.
                binding.ivOnBoardingBackground.updateLayoutParams {
                    width = ScreenUtils.dpToPx(imageData.androidWidth, requireContext())
                    height = ScreenUtils.dpToPx(imageData.androidHeight, requireContext())
                }
                imageManager.displayImage(imageData.imageUrl, binding.ivOnBoardingBackground)
            }

            binding.tvTitle.text = it.title
            // The body goes through the HTML helper, while the title is set as plain text.
            binding.tvSubTitle.text = it.body.getHtmlTextWithBreakLines()
        }
    }
}
