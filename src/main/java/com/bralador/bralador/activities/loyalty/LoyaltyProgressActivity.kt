/*
 * Shows a loyalty progress screen whose content and navigation all come from a view model.
 * onCreate inflates the binding and sets up the toolbar and milestone list. observeViewModel then
 * attaches one observer per LiveData stream and asks for data. Each observer turns one stream into
 * UI changes: view state toggles the spinner, content and error text, progress fills the bar or
 * switches to a completed state, and navigation targets start other screens or show a toast.
 * Clicks, the Up button and Back are passed to the view model rather than handled here.
 */
package com.bralador.bralador.activities.loyalty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.VideoViewActivity
import com.bralador.bralador.databinding.ActivityLoyaltyProgressBinding
import com.bralador.bralador.network.response.BasicLoyaltyInfo
import com.bralador.bralador.ui.adapters.LoyaltyMilestonesAdapter as LoyaltyProgressAdapter
import com.bralador.bralador.utils.exhaustive
import com.bralador.bralador.viewModels.AboutMeViewModelImpl.AboutMeType
import com.bralador.bralador.viewModels.LoyaltyProgressViewModel as LoyaltyViewModel
import com.bralador.bralador.viewModels.LoyaltyProgressViewModel.NavigationLoyaltyProgress as Target
import com.bralador.bralador.viewModels.LoyaltyProgressViewModel.VideoUiData as VideoAuthor
import com.bralador.bralador.viewModels.LoyaltyProgressViewModel.ViewState as State
import com.bralador.bralador.viewModels.LoyaltyProgressViewModelImpl as LoyaltyViewModelImpl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoyaltyProgressActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, LoyaltyProgressActivity::class.java)
    }

    private lateinit var binding: ActivityLoyaltyProgressBinding
    /**
     * Koin builds the implementation class, but the activity only uses it through the interface
     * type.
     */
    private val viewModel: LoyaltyViewModel by viewModel<LoyaltyViewModelImpl>()
    /**
     * The injection is lazy, so the parameter lambda first runs in setupRecyclerView. By then
     * linkClickListener, declared below, has already been initialised.
     */
    private val adapter: LoyaltyProgressAdapter by inject {
        parametersOf(linkClickListener)
    }
    /**
     * Each link in a milestone row reports its URL and button text back to the view model.
     */
    private val linkClickListener: (String, String) -> Unit = { url, buttonText ->
        viewModel.onActionClick(url, buttonText)
    }

    /**
     * Loading only shows the spinner and leaves the other views as they were. Data and Error each
     * hide the spinner and then show either the scroll container or the error text.
     */
    private val stateObserver = Observer<State> { state ->
        when (state) {
            is State.Loading -> {
                binding.alpProgressBar.root.visibility = View.VISIBLE
            }
            is State.Data -> {
                binding.alpProgressBar.root.visibility = View.GONE
                binding.alpScrollContainer.visibility = View.VISIBLE

                adapter.notifyChanges(state.milestones)
            }
            is State.Error -> {
                binding.alpProgressBar.root.visibility = View.GONE
                binding.alpErrorText.visibility = View.VISIBLE
                binding.alpScrollContainer.visibility = View.GONE
            }
        }.exhaustive
    }
    /**
     * At 100 or more the completed state takes over and the bar is animated to exactly 100. For
     * example, 120 still shows as 100, while 40 animates to 40 after the delay.
     */
    private val progressObserver = Observer<Int> { p ->
        if (p >= 100) {
            showCompletedState()
        } else {
            animateProgressDelayed(p)
        }
    }
    private val targetObserver = Observer<Target> { navigation ->
        when (navigation) {
            is Target.ShowVideo -> {
                startActivity(VideoViewActivity.createIntent(this, navigation.url))
            }
            is Target.ShowEnrollScreen -> {
                // This also finishes the progress screen, so Back from the enroll screen does not
                // return here.
                openTraineeEnroll(navigation.badge, navigation.basicLoyaltyInfo)
            }
            is Target.MainScreen -> {
                startActivity(MainNavActivity.createIntent(this, navigation.tab))
            }
            Target.JoinCommunitiesScreen -> {
                // Started for a result with request code 1.
                startActivityForResult(JoinCommunityActivity.createIntent(this), 1)
            }
            Target.EditBio -> {
                startActivity(AboutMeUpdateActivity.getIntent(this, AboutMeType.AboutMeBioType))
            }
            Target.EditHelpingOther -> {
                startActivity(AboutMeUpdateActivity.getIntent(this, AboutMeType.AboutMeHelpingAnswerType))
            }
            // A failed navigation is shown only as a long toast, and the screen stays as it is.
            Target.Error -> {
                val msg = resources.getString(R.string.challenge_init_fail)
                showToast(msg)
            }
        }

    }
    private val titleObserver = Observer<String> { title ->
        setActionBarTitle(title)
    }
    /**
     * A null author hides the whole video block. Otherwise the view model loads the author image
     * into the view, and the block becomes a tap target for the video.
     */
    private val authorObserver = Observer<VideoAuthor?> { author ->
        if (author != null) {
            viewModel.downloadImageInto(author.authorUrl, binding.loyaltyVideoAuthorImage)
            binding.loyaltyProgressVideoLayout.visibility = View.VISIBLE

            binding.loyaltyProgressVideoLayout.setOnClickListener(::onVideoAuthorClick)
        } else {
            binding.loyaltyProgressVideoLayout.visibility = View.GONE
        }
    }
    /**
     * The description stream drives the footer helper text, and null hides it.
     */
    private val buttonTextObserver = Observer<String?> { text ->
        showFooterMessage(text)
    }

    /**
     * All observers are attached before getData is called.
     */
    private fun observeViewModel() {
        viewModel.viewState.observe(this, stateObserver)
        viewModel.navigationAction.observe(this, targetObserver)
        viewModel.videoUi.observe(this, authorObserver)
        viewModel.progress.observe(this, progressObserver)
        viewModel.actionBarTitle.observe(this, titleObserver)
        viewModel.description.observe(this, buttonTextObserver)

        viewModel.getData()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.containerToolbarSecondaryScreen.secondaryScreenToolbar)

        /* enable back navigation  */
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The title is cleared so nothing shows until the title stream formats one.
        supportActionBar?.title = ""
        // Elevation is raised only when leaving the top and flattened again on reaching it.
        // Scrolling 0→12 adds the shadow, 12→30 changes nothing, and 30→0 removes it.
        binding.alpScrollContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY == 0) {
                supportActionBar?.elevation = 0f
            } else if (oldScrollY == 0 && scrollY > 0)
                supportActionBar?.elevation = resources.getDimension(R.dimen.toolbar_elevation)
        })
    }

    private fun setActionBarTitle(actionBarTitle: String) {
        supportActionBar?.let {
            // The incoming text is inserted into the joined_key format string.
            it.title = String.format(getString(R.string.joined_key), actionBarTitle)
        }
    }

    private fun setupRecyclerView() {
        binding.loyaltyProgressRecyclerView.setHasFixedSize(true)
        binding.loyaltyProgressRecyclerView.adapter = adapter
    }

    /* UI methods */
    private fun animateProgressDelayed(p: Int) {
        // The animation is posted to the progress view 500 ms later, so it runs after the view has
        // had time to lay out.
        binding.progressViewAlp.postDelayed({
            binding.progressViewAlp.animateProgress(p)
        }, 500)
    }

    private fun showCompletedState() {
        animateProgressDelayed(100)

        // The header text and a continue button replace the in-progress look, and the button
        // reports completion to the view model.
        binding.tvAlpTitle.text = resources.getString(R.string.completed_activity_key)
        binding.btAlpContinue.visibility = View.VISIBLE

        binding.btAlpContinue.setOnClickListener(::onCompleteClick)
    }

    private fun showFooterMessage(text: String?) {
        if (text != null) {
            binding.loyaltyHelperDescription.text = text
            binding.loyaltyHelperDescription.visibility = View.VISIBLE
        } else {
            binding.loyaltyHelperDescription.visibility = View.GONE
        }
    }

    private fun openTraineeEnroll(key: String, info: BasicLoyaltyInfo) {
        startActivity(TraineeEnrollActivity.createIntent(this, info))
        finish()
    }

    /* Event handling methods */
    private fun onVideoAuthorClick(v: View) {
        viewModel.onVideoClick()
    }

    private fun onCompleteClick(v: View) {
        viewModel.onCompleteClick()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is routed through onBackPressed, so it follows the same view-model path as the system
        // Back key.
        if (item.itemId == android.R.id.home) { // Respond to the action bar's Up/Home button
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is not called, so Back does not close the activity by itself. Whatever happens
        // next comes from the navigation stream.
        viewModel.onBackClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
        observeViewModel()
    }
}
