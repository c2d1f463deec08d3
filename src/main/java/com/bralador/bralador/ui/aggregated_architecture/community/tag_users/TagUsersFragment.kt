/*
 * Shows a user search for tagging people, backed by a search view model owned by this fragment.
 * The view model's Koin parameters come from an argument provider whose list is spread into
 * positional parameters. While the loading flow reports true, the root view is disabled.
 */
package com.bralador.bralador.ui.aggregated_architecture.community.tag_users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.tagusers.TagUsersArgumentsProvider
import app.tagusers.TagUsersContent
import com.bralador.bralador.base.v3.BaseFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.tagusers.SearchViewModel

class TagUsersFragment : BaseFragment() {

    /**
     * The provider's result is cast to List<*>, and a non-list result throws ClassCastException.
     * Each element becomes its own positional parameter, in list order, so the order must match
     * what the view model definition expects.
     */
    private val viewModelLazy: Lazy<SearchViewModel> = viewModel(
        parameters = {
            // The room id and the members already tagged (ModuleLambda case 7, ServiceFactory3(3)).
            parametersOf(*(TagUsersArgumentsProvider(this, 0)() as List<*>).toTypedArray())
        },
    )

    val viewModel: SearchViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            isTransitionGroup = true
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TagUsersContent(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection happens only while the view is started, and nulls are skipped. For example,
        // true sets isEnabled to false on the root view, and a later false enables it again.
        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { isLoading ->
                requireView().isEnabled = !isLoading
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
