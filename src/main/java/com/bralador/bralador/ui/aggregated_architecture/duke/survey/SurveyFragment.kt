/*
 * Shows a survey screen built from a PostModal passed in the fragment's arguments, and turns the
 * user's clicks into navigation. getInstance puts the modal in the arguments bundle, and the Koin
 * viewModel delegate reads it back and passes it to SurveyViewModelImpl as a constructor
 * parameter. Once the view exists, the two buttons forward clicks to the view model. Three
 * observers then render its uiData, open web pages in a custom tab, and pop the back stack on
 * exit. The binding is valid only between onCreateView and onDestroyView.
 */
package com.bralador.bralador.ui.aggregated_architecture.duke.survey

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.databinding.SurveyFragmentBinding
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.PostModal
import com.bralador.bralador.utils.setSafeOnClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SurveyFragment : BaseFragment(R.layout.survey_fragment) {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView
     * so the fragment does not keep the destroyed view alive.
     */
    private var _binding: SurveyFragmentBinding? = null
    private val router: Router by inject()
    private val imageManager: ImageManager by inject()
    private val textFormatManager: TextFormatManager by inject()
    /**
     * Created lazily on first access; the PostModal comes from the arguments, so the fragment must
     * be built through getInstance or there is no survey data to pass.
     */
    private val viewModel: SurveyViewModel by viewModel<SurveyViewModelImpl> {
        parametersOf(arguments?.getParcelable<Parcelable>(SURVEY_DATA_KEY))
    }

    /**
     * Throws if read outside the view's lifetime, for example from a callback that fires after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SurveyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.surveyCloseBtn.setSafeOnClickListener { viewModel.onCloseClick() }
        binding.surveyActionButton.setSafeOnClickListener { viewModel.onActionClick() }
    }

    private fun initObservers() {
        // Every observer uses viewLifecycleOwner, so it detaches with the view and a recreated
        // view does not stack duplicate observers.
        viewModel.generalNavigation.observe(viewLifecycleOwner, onGeneralNavigationChanged())
        viewModel.uiData.observe(viewLifecycleOwner, populateViewData())
        viewModel.localNavigation.observe(viewLifecycleOwner, onLocalNavigationChanged())
    }

    private fun onLocalNavigationChanged(): Observer<SurveyViewModel.NavigationTarget> = Observer { target: SurveyViewModel.NavigationTarget ->
        when (target) {
            // Exit is the only local target, and it removes this fragment by popping the parent
            // manager's back stack.
            SurveyViewModel.NavigationTarget.Exit -> parentFragmentManager.popBackStack()
        }
    }

    /**
     * Newlines are turned into <br> before the HTML formatting, because HTML rendering would
     * collapse "\n" into a space; "Hi\nThere" becomes "Hi<br>There" and shows on two lines.
     */
    private fun populateViewData(): Observer<PostModal> = Observer { modal: PostModal ->
        setImage(modal.imageUrl)
        binding.surveyHeaderTextView.text = modal.title
        binding.surveyActionButton.text = modal.buttonTitle
        binding.surveySubtitle.text = modal.description
            .replace("\n", "<br>")
            .let(textFormatManager::getHtmlText)
    }

    private fun setImage(imageUrl: String?) {
        // A null or empty URL falls back to the bundled drawable instead of asking the image
        // manager to load it.
        if (imageUrl.isNullOrEmpty()) {
            binding.surveyImage.setImageResource(R.drawable.duke_survey_image)
        } else {
            imageManager.displayImage(imageUrl, binding.surveyImage)
        }
    }

    /**
     * Only WebPage targets are handled here; any other general target is ignored by this screen.
     */
    private fun onGeneralNavigationChanged(): Observer<GeneralNavigationTarget> =
        Observer { target: GeneralNavigationTarget ->
            when (target) {
                is GeneralNavigationTarget.WebPage -> requireContext().openCustomTabIntent(target.url)
                else -> {}
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "SurveyFragment"
        private const val SURVEY_DATA_KEY = "survey_data_key"
        /**
         * The modal is stored under SURVEY_DATA_KEY so that it survives fragment recreation and
         * reaches the viewModel delegate.
         */
        fun getInstance(surveyData: PostModal) = SurveyFragment().apply {
            arguments = bundleOf(SURVEY_DATA_KEY to surveyData)
        }
    }
}
