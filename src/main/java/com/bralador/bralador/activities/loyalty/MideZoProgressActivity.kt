/*
 * Shows a list of steps, a progress bar and a continue button, all driven by states that the view
 * model emits as a flow. onCreate inflates the binding, installs the adapter and click listener,
 * then starts collecting. Loading toggles the spinner, Success fills the list and updates the
 * title, bar and button, Error shows a toast, and Finish hands a deep link to the handler and
 * closes the screen. Tapping continue only notifies the view model, and any response arrives
 * through the same flow.
 */
package com.bralador.bralador.activities.loyalty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.theme2.BaseActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralador.bralador.R
import com.bralador.bralador.activities.loyalty.adapters.MideZoProgressAdapter
import com.bralador.bralador.network.response.Progress
import com.bralador.bralador.network.response.Step
import com.bralador.bralador.databinding.ActivityMideZoProgressBinding as ActivityCertifiedHelperProgressBinding
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MideZoProgressActivity : BaseActivity() {

    private lateinit var binding: ActivityCertifiedHelperProgressBinding

    /**
     * Resolved lazily from Koin by its implementation type but used only through the interface.
     */
    private val viewModel: MideZoProgressViewModel by inject<MideZoProgressViewModelImpl>()

    private val deepLinkHandler: DeepLinkUtils by inject()

    private fun observeProgress() {
        // Bound to lifecycleScope, so collection runs until the activity is destroyed, including
        // while it is stopped.
        lifecycleScope.launch {
            viewModel.getProgressFlow().collect { state ->
                when (state) {
                    is MideZoProgressViewModel.ProgressState.Loading -> {
                        setLoading(state.isLoading)
                    }
                    is MideZoProgressViewModel.ProgressState.Success -> {
                        setLoading(false)
                        setAdapterItems(state.progressSteps.steps)
                        updateProgress(state.progressSteps.currentProgress, state.progressSteps.progress)
                        // Runs after updateProgress and sets the same button and completed-text
                        // visibility, so its choice wins for those two views.
                        showMessage(state.progressSteps.isFinished, state.progressSteps.text)
                    }
                    is MideZoProgressViewModel.ProgressState.Error -> {
                        setLoading(false)
                        // Every error shows the default no-internet message, whatever the cause.
                        showToast()
                    }
                    is MideZoProgressViewModel.ProgressState.Finish -> {
                        submitCertification(state.deepLink)
                    }
                }
            }
        }
    }

    private fun setupViews() {
        setupToolbar()
        // This adapter instance is the one setAdapterItems later casts and fills.
        binding.achRv.adapter = MideZoProgressAdapter()
        binding.achRv.layoutManager = LinearLayoutManager(binding.achRv.context)
        binding.achBtContinue.setOnClickListener {
            viewModel.buttonContinueClicked()
        }
    }

    /**
     * The cast assumes setupViews already installed a MideZoProgressAdapter.
     */
    private fun setAdapterItems(items: List<Step>) {
        (binding.achRv.adapter as MideZoProgressAdapter).setData(items)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.achToolbar.mainScreenToolbar)
        supportActionBar?.title = resources.getString(R.string.certified_helper_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViews and observeProgress, which both read the lateinit binding.
        binding = ActivityCertifiedHelperProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeProgress()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // super is still called after finish, and its result is returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When certified, the button is hidden and the completed text shown; otherwise the reverse. A
     * null text leaves the previous label in place.
     */
    private fun showMessage(certified: Boolean, progress: String?) {
        if (certified) {
            binding.achBtContinue.visibility = View.GONE
            binding.achTvCompleted.visibility = View.VISIBLE
            progress?.let { binding.achTvCompleted.text = it }
        } else {
            binding.achBtContinue.visibility = View.VISIBLE
            binding.achTvCompleted.visibility = View.GONE
            progress?.let { binding.achBtContinue.text = it }
        }
    }

    private fun updateProgress(stepCompleted: Int, progress: Progress) {
        // The counts title appears only with at least one completed step and below 100. For
        // example, 3 of 10 at 30 shows "3" and "10", while 0 completed leaves the title as it was.
        if (progress.completed > 0 && stepCompleted < 100) {
            binding.achTvTitle.text = resources.getString(R.string.certified_helper_progress_text,
                progress.completed.toString(), progress.total.toString())
        }
        // At 100 or more, the bar and button are hidden and a fixed completed title replaces the
        // counts.
        if (stepCompleted >= 100) {
            binding.achBtContinue.visibility = View.GONE
            binding.achProgressView.visibility = View.GONE
            binding.achTvCompleted.visibility = View.VISIBLE
            binding.achTvTitle.text  = resources.getString(R.string.certified_helper_progress_text_completed)
        } else {
            binding.achBtContinue.visibility = View.VISIBLE
            binding.achTvCompleted.visibility = View.GONE
            binding.achProgressView.visibility = View.VISIBLE
        }
        // The bar animates 300 ms later through the view's message queue. Each Success posts its
        // own update, so several quick updates animate in turn.
        binding.achProgressView.postDelayed({
            updateProgressBar(stepCompleted)
        }, 300)
    }

    private fun updateProgressBar(value: Int) {
        binding.achProgressView.animateProgress(value)
    }

    internal fun showToast(message: String = resources.getString(R.string.label_no_internet)) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Turning loading off restores only the container and spinner. The button and completed text
     * stay hidden until a Success sets them again.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.achLlContainer.visibility = View.GONE
            binding.achProgressBar.root.visibility = View.VISIBLE
            binding.achBtContinue.visibility = View.GONE
            binding.achTvCompleted.visibility = View.GONE
        } else {
            binding.achLlContainer.visibility = View.VISIBLE
            binding.achProgressBar.root.visibility = View.GONE
        }
    }

    // Hands the link to the deep link handler; the screen closes afterwards, also on failure.
    private fun submitCertification(uri: String) {
        lifecycleScope.launch {
            try {
                val state = deepLinkHandler.from(uri)
                // When from returns null, nothing is navigated, but the screen still finishes.
                state?.let { deepLinkHandler.navigateAsync(it, lifecycleScope, this@MideZoProgressActivity) }
            } catch (e: Exception) {
                showToast()
            }
            finish()
        }
    }

    companion object {
        /**
         * The intent carries no extras, since the screen gets all its data from the view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MideZoProgressActivity::class.java)
        }
    }
}
