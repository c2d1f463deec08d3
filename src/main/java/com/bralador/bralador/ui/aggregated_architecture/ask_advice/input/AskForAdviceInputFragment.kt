/*
 * Hosts the title and description inputs of the ask-for-advice input screen. Title edits go to a
 * fragment-scoped view model, which turns them into a title state. The observer maps that state
 * onto the character counter, its colour and whether Next is enabled. Next and Back clicks, with
 * the title and description strings, go to a view model shared with the host activity. The binding
 * exists only between onCreateView and onDestroyView, so the observer is tied to the view
 * lifecycle.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.input

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.core.utils.impls.TextWatcherImpl
import com.bralador.bralador.databinding.AskForAdviceInputLayoutBinding
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.AskForAdviceViewModelImpl
import com.bralador.bralador.utils.exhaustive
import com.bralador.bralador.utils.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AskForAdviceInputFragment : BaseFragment(R.layout.ask_for_advice_input_layout), TextWatcher {
    private var _binding: AskForAdviceInputLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!
    /**
     * Taken from the host activity's scope, so other fragments of the same activity get this same
     * instance.
     */
    val mainViewModel: AskForAdviceViewModelImpl by sharedViewModel()
    /**
     * Scoped to this fragment. The implementation class is named for creation, while the field is
     * typed by the interface.
     */
    private val viewModel: AskForAdviceInputViewModel by viewModel<AskForAdviceInputViewModelImpl>()

    companion object {
        @JvmStatic
        fun newInstance() = AskForAdviceInputFragment()
        val TAG: String = AskForAdviceInputFragment::class.java.simpleName
    }

    override fun afterTextChanged(editable: Editable?) {
        viewModel.onAnswerTextChanged(editable.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held while the fragment
        // itself lives on, e.g. on the back stack.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AskForAdviceInputLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initView()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun initObservers() {
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed and the binding
        // is null. LiveData delivers the current value, starting with Init, when the view starts.
        viewModel.titleUiState.observe(viewLifecycleOwner, onTitleTextChanged())
    }

    private fun initView() {
        binding.afaifContentScroll.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            when {
                // Elevation is flat only at the very top and is raised when the content first
                // leaves the top. Scrolling between non-zero offsets leaves it unchanged.
                scrollY == 0 -> {
                    binding.afaifToolbar?.elevation = 0f
                }

                oldScrollY == 0 && scrollY > 0 -> {
                    binding.afaifToolbar?.elevation =
                        resources.getDimension(R.dimen.default_toolbar_elevation)
                }
            }
        }
        binding.afaifTitleDescriptionEt.requestFocus()
        // Only the title field feeds the state. Description edits affect neither the counter nor
        // the Next button.
        binding.afaifTitleDescriptionEt.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.onAnswerTextChanged(editable.toString())
            }
        })
        binding.afaifNextTv.setSafeOnClickListener {
            // Both fields are read at click time, so the shared view model gets the current text,
            // even if the description is blank.
            val postDescription = binding.afaifPostDescriptionEt.text.toString()
            val postTitle = binding.afaifTitleDescriptionEt.text.toString()
            mainViewModel.onInputScreenNextClicked(postTitle, postDescription)
        }
        binding.afaifBackBtn.setSafeOnClickListener { mainViewModel.onInputScreenBackClicked() }
    }

    private fun onTitleTextChanged(): Observer<AskForAdviceInputViewModel.TitleUiState> =
        Observer { uiState ->
            val maxCounterLength = getMaxCounterLength()
            when (uiState) {
                AskForAdviceInputViewModel.TitleUiState.Empty -> {
                    with(binding) {
                        // A blank title disables Next. Init does not touch it, so Next keeps the
                        // state the layout gives it until the first edit.
                        afaifNextTv.isEnabled = false
                    }
                    setCounter(0, maxCounterLength)
                }

                AskForAdviceInputViewModel.TitleUiState.Init -> {
                    setCounter(0, maxCounterLength)
                }

                is AskForAdviceInputViewModel.TitleUiState.Typing -> {
                    val warningLength =
                        resources.getInteger(R.integer.ask_for_advice_title_warning_size)
                    with(binding) { afaifNextTv.isEnabled = true }
                    // The length counts every character, including spaces, e.g. " ab" shows 3.
                    setCounter(uiState.length, maxCounterLength)

                    // Lengths up to the warning size use the neutral colour, and lengths from 55
                    // to the maximum use primary. Any other length keeps the colour last set.
                    when (uiState.length) {
                        in 0..warningLength ->
                            setTitleCounterColor(R.color.on_background_2)


                        in 55..maxCounterLength ->
                            setTitleCounterColor(R.color.primary)

                        else -> Unit
                    }
                }
            }.exhaustive
        }

    /**
     * Fills the counter string resource with the current and maximum lengths.
     */
    private fun setCounter(length: Int, maxLength: Int) {
        binding.afaifTitleCounterTv.text =
            String.format(getString(R.string.ask_for_advice_input_counter), length, maxLength)
    }

    private fun getMaxCounterLength() =
        resources.getInteger(R.integer.ask_for_advice_title_max_size)

    private fun setTitleCounterColor(@ColorRes resId: Int) {
        // Resolves the colour against the current context. requireContext throws if the fragment
        // is detached.
        binding.afaifTitleCounterTv.setTextColor(ContextCompat.getColor(requireContext(), resId))
    }
}
