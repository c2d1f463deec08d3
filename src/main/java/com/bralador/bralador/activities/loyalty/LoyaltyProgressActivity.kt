package com.bralador.bralador.activities.loyalty

import adapter.LoyaltyProgressAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import base.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.VideoViewActivity
import com.bralador.bralador.network.response.BasicLoyaltyInfo
import databinding.ActivityLoyaltyProgressBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.exhaustive
import viewmodel.AboutMeUpdateViewModel.AboutMeUpdateMode
import viewmodel.LoyaltyViewModel
import viewmodel.LoyaltyViewModel.State
import viewmodel.LoyaltyViewModel.Target
import viewmodel.LoyaltyViewModel.VideoAuthor
import viewmodel.LoyaltyViewModelImpl

class LoyaltyProgressActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, LoyaltyProgressActivity::class.java)
    }

    private lateinit var binding: ActivityLoyaltyProgressBinding
    private val viewModel: LoyaltyViewModel by viewModel<LoyaltyViewModelImpl>()
    /**
     * Resolved lazily on first access in setupRecyclerView, after every property initializer has
     * run, so linkClickListener is already set when it is passed to the adapter.
     */
    private val adapter: LoyaltyProgressAdapter by inject {
        parametersOf(linkClickListener)
    }
    private val linkClickListener: (String, String) -> Unit = { url, buttonText ->
        viewModel.onLinkClicked(url, buttonText)
    }

    private val stateObserver = Observer<State> { state ->
        when (state) {
            is State.Loading -> {
                binding.loadingLayout.root.visibility = View.VISIBLE
            }
            is State.Loaded -> {
                binding.loadingLayout.root.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE

                adapter.submit(state.items)
            }
            is State.Error -> {
                binding.loadingLayout.root.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
            }
        }.exhaustive
    }
    /**
     * Any value of 100 or more shows the completed state, which animates the bar to 100; for
     * example 120 draws a full bar, while 60 animates to 60.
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
            is Target.OpenVideo -> {
                startActivity(VideoViewActivity.createIntent(this, navigation.video))
            }
            is Target.OpenTraineeEnroll -> {
                openTraineeEnroll(navigation.key, navigation.info)
            }
            is Target.OpenMainNav -> {
                startActivity(MainNavActivity.createIntent(this, navigation.destination))
            }
            Target.JoinCommunity -> {
                startActivityForResult(JoinCommunityActivity.createIntent(this), 1)
            }
            Target.AboutMeRequired -> {
                startActivity(AboutMeUpdateActivity.createIntent(this, AboutMeUpdateMode.Required))
            }
            Target.AboutMeOptional -> {
                startActivity(AboutMeUpdateActivity.createIntent(this, AboutMeUpdateMode.Optional))
            }
            Target.ShowError -> {
                val msg = resources.getString(R.string.challenge_init_fail)
                showToast(msg)
            }
        }

    }
    private val titleObserver = Observer<String> { title ->
        setActionBarTitle(title)
    }
    /**
     * A null author hides the block; otherwise the click listener is set again on each emission,
     * replacing the previous one.
     */
    private val authorObserver = Observer<VideoAuthor?> { author ->
        if (author != null) {
            viewModel.loadAuthorImage(author.imageUrl, binding.loyaltyVideoAuthorImage)
            binding.loyaltyVideoAuthorLayout.visibility = View.VISIBLE

            binding.loyaltyVideoAuthorLayout.setOnClickListener(::onVideoAuthorClick)
        } else {
            binding.loyaltyVideoAuthorLayout.visibility = View.GONE
        }
    }
    private val buttonTextObserver = Observer<String?> { text ->
        showFooterMessage(text)
    }

    private fun observeViewModel() {
        viewModel.state().observe(this, stateObserver)
        viewModel.navigation().observe(this, targetObserver)
        viewModel.videoAuthor().observe(this, authorObserver)
        viewModel.progress().observe(this, progressObserver)
        viewModel.title().observe(this, titleObserver)
        viewModel.footerText().observe(this, buttonTextObserver)

        viewModel.loadProgress()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)

        /* enable back navigation  */
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.title = ""
        // Elevation drops to zero only at the very top and is raised only when leaving the top, so
        // it is not set on every scroll event.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY == 0) {
                supportActionBar?.elevation = 0f
            } else if (oldScrollY == 0 && scrollY > 0)
                supportActionBar?.elevation = resources.getDimension(R.dimen.toolbar_elevation)
        })
    }

    private fun setActionBarTitle(actionBarTitle: String) {
        supportActionBar?.let {
            // The title is inserted into the joined_key format string, so that resource must keep
            // exactly one string placeholder.
            it.title = String.format(getString(R.string.joined_key), actionBarTitle)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    /* UI methods */
    private fun animateProgressDelayed(p: Int) {
        // The animation runs 500 ms later from the view's queue; each emission posts its own
        // runnable, so they run in emission order.
        binding.progressView.postDelayed({
            binding.progressView.setProgressAnimated(p)
        }, 500)
    }

    private fun showCompletedState() {
        animateProgressDelayed(100)

        binding.progressTitle.text = resources.getString(R.string.completed_activity_key)
        binding.completeButton.visibility = View.VISIBLE

        binding.completeButton.setOnClickListener(::onCompleteClick)
    }

    private fun showFooterMessage(text: String?) {
        if (text != null) {
            binding.footerText.text = text
            binding.footerText.visibility = View.VISIBLE
        } else {
            binding.footerText.visibility = View.GONE
        }
    }

    private fun openTraineeEnroll(key: String, info: BasicLoyaltyInfo) {
        startActivity(TraineeEnrollActivity.createIntent(this, info))
        // This screen is finished so going back from enrolment does not return to it.
        finish()
    }

    /* Event handling methods */
    private fun onVideoAuthorClick(v: View) {
        viewModel.onVideoAuthorClicked()
    }

    private fun onCompleteClick(v: View) {
        viewModel.onCompleteClicked()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The Up arrow goes through onBackPressed so both routes reach the same view model handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) { // Respond to the action bar's Up/Home button
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so Back never finishes this screen directly; viewModel.onBackClicked
     * decides what happens next.
     */
    override fun onBackPressed() {
        viewModel.onBackClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Binding must exist before the toolbar, adapter and observers, which all use it; loading
        // starts last, after the adapter is attached.
        setupToolbar()
        setupRecyclerView()
        observeViewModel()
    }
}
