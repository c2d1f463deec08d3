/*
 * Shows one list of suggested connections driven by a Koin view model. The activity only binds
 * views and observes five LiveData streams: title, items, layout state, error toast and
 * navigation. The view model is built from three intent extras. The adapter receives that same
 * view model plus the lifecycle scope, so row actions go straight to the view model. Closing by
 * the toolbar or Next tells the view model before finishing, whereas an Exit target from the view
 * model finishes directly.
 */
package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.SuggestedConnectionsFullScreenLayoutBinding
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SocialUserInfoDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenAdapter
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenViewModel
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenViewModelImpl
import com.bralador.bralador.viewModels.BaseViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The suggested connections of one flow, from the "type" extra with the "life_challenge_id" or
 * "goal_id" that the flow passes (absent for the paywall's POST_SUBSCRIPTION): connect, react or
 * open a suggestion's info sheet; Next ends the screen.
 */
class SuggestedConnectionsFullScreenActivity : BaseActivity() {

    private lateinit var binding: SuggestedConnectionsFullScreenLayoutBinding

    /**
     * Created lazily on first access, which is when the extras are read. A missing or wrong "type"
     * extra makes the non-null cast throw; getIntent always sets it. Absent ids are passed as
     * empty strings.
     */
    private val viewModel: SuggestedConnectionsFullScreenViewModel by viewModel<SuggestedConnectionsFullScreenViewModelImpl> {
        // getSerializableExtra(String) is deprecated on newer Android versions, hence the
        // suppression.
        @Suppress("DEPRECATION")
        parametersOf(
            intent.getSerializableExtra(EXTRA_TYPE) as SuggestionsServerModel.Type,
            intent.getStringExtra("life_challenge_id").orEmpty(),
            intent.getStringExtra("goal_id").orEmpty()
        )
    }

    /**
     * Resolving the adapter touches viewModel, so setting the list's adapter in onCreate is what
     * creates both.
     */
    private val adapter: SuggestedConnectionsFullScreenAdapter by inject { parametersOf(viewModel, lifecycleScope) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SuggestedConnectionsFullScreenLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.scfsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.scfsRecyclerView.adapter = adapter
        binding.scfsToolbar.setNavigationOnClickListener { close() }
        binding.scfsBtnNext.setOnClickListener { close() }

        viewModel.title.observe(this) { binding.scfsToolbarTitleTv.text = it }
        // Each emitted item list replaces what the adapter shows, through notifyChanges.
        viewModel.suggestionsUiItems.observe(this) { adapter.notifyChanges(it) }
        // The progress bar and error text never show together: Loading shows only the bar, Error
        // only the text, and any other state hides both.
        viewModel.layoutState.observe(this) { state ->
            binding.scfsProgressBar.visibility = if (state is BaseViewModel.LayoutState.Loading) View.VISIBLE else View.GONE
            binding.scfsErrorText.visibility = if (state is BaseViewModel.LayoutState.Error) View.VISIBLE else View.GONE
        }
        // Any non-null error shows the same generic message without the error's content; a null
        // value is ignored.
        viewModel.errorToast.observe(this) { error ->
            if (error != null) Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
        }
        viewModel.navigation.observe(this) { target ->
            when (target) {
                is SuggestedConnectionsFullScreenViewModel.NavigationTarget.Exit -> finish()
                // The suggested user's info sheet, given the info under "su_info_key", as the first commit's screen shows it.
                is SuggestedConnectionsFullScreenViewModel.NavigationTarget.ShowInfo -> SocialUserInfoDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable("su_info_key", target.socialUserInfo) }
                }.show(supportFragmentManager, "CollegeEditConfirmationDialogFragment")
                // A null navigation value does nothing.
                null -> Unit
            }
        }
    }

    /**
     * Both close buttons report the close to the view model before finishing; the view model's own
     * Exit target skips this call.
     */
    private fun close() {
        viewModel.onCloseClicked()
        finish()
    }

    companion object {
        /**
         * Key shared by getIntent and the view model's parameter block above.
         */
        const val EXTRA_TYPE = "type"

        fun getIntent(context: Context, type: SuggestionsServerModel.Type): Intent =
            Intent(context, SuggestedConnectionsFullScreenActivity::class.java).putExtra(EXTRA_TYPE, type)
    }
}
