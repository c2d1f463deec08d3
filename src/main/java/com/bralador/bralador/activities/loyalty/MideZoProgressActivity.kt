package com.bralador.bralador.activities.loyalty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.activities.loyalty.adapters.MideZoProgressAdapter
import com.bralador.bralador.network.response.Progress
import databinding.ActivityCertifiedHelperProgressBinding
import org.koin.android.ext.android.inject

class MideZoProgressActivity : BaseActivity() {

    private lateinit var binding: ActivityCertifiedHelperProgressBinding

    private val viewModel: MideZoProgressViewModel by inject<MideZoProgressViewModelImpl>()

    private fun observeProgress() {
        // The collection is tied to the lifecycle scope and ends when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect { state ->
                when (state) {
                    is MideZoProgressViewModel.State.Loading -> {
                        setLoading(state.isLoading)
                    }
                    is MideZoProgressViewModel.State.Success -> {
                        setLoading(false)
                        setAdapterItems(state.data.items)
                        // showMessage runs after updateProgress and sets the action button and
                        // certified text visibility again, so isCertified decides them, not the
                        // percentage.
                        updateProgress(state.data.percentage, state.data.progress)
                        showMessage(state.data.isCertified, state.data.message)
                    }
                    is MideZoProgressViewModel.State.Error -> {
                        setLoading(false)
                        showToast()
                    }
                    is MideZoProgressViewModel.State.Navigate -> {
                        submitCertification(state.uri)
                    }
                }
            }
        }
    }

    private fun setupViews() {
        setupToolbar()
        binding.recyclerView.adapter = MideZoProgressAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.actionButton.setOnClickListener {
            viewModel.onActionClick()
        }
    }

    /**
     * The cast assumes setupViews already installed a MideZoProgressAdapter.
     */
    private fun setAdapterItems(items: List<Any>) {
        (binding.recyclerView.adapter as MideZoProgressAdapter).setItems(items)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.title = resources.getString(R.string.certified_helper_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertifiedHelperProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The views must be set up before collecting starts, because the first state can already
        // touch the adapter and the bindings.
        setupViews()
        observeProgress()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, and the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showMessage(certified: Boolean, progress: String?) {
        if (certified) {
            binding.actionButton.visibility = View.GONE
            binding.certifiedText.visibility = View.VISIBLE
            progress?.let { binding.certifiedText.text = it }
        } else {
            binding.actionButton.visibility = View.VISIBLE
            binding.certifiedText.visibility = View.GONE
            progress?.let { binding.actionButton.text = it }
        }
    }

    private fun updateProgress(stepCompleted: Int, progress: Progress) {
        // With zero steps completed, or at 100 and above, this text is not set here and keeps its
        // earlier value.
        if (progress.completed > 0 && stepCompleted < 100) {
            binding.progressText.text = resources.getString(R.string.certified_helper_progress_text,
                progress.completed.toString(), progress.total.toString())
        }
        if (stepCompleted >= 100) {
            binding.actionButton.visibility = View.GONE
            binding.progressView.visibility = View.GONE
            binding.certifiedText.visibility = View.VISIBLE
            binding.progressText.text  = resources.getString(R.string.certified_helper_progress_text_completed)
        } else {
            binding.actionButton.visibility = View.VISIBLE
            binding.certifiedText.visibility = View.GONE
            binding.progressView.visibility = View.VISIBLE
        }
        // The bar is animated 300 ms later rather than at once. This also runs at 100 or above,
        // while the bar is hidden.
        binding.progressView.postDelayed({
            updateProgressBar(stepCompleted)
        }, 300)
    }

    private fun updateProgressBar(value: Int) {
        binding.progressView.animateProgress(value)
    }

    /**
     * The default text is the no-internet label. Both the Error state and a failed deep link use
     * it.
     */
    internal fun showToast(message: String = resources.getString(R.string.label_no_internet)) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.contentLayout.visibility = View.GONE
            binding.loadingLayout.progressBar.visibility = View.VISIBLE
            binding.actionButton.visibility = View.GONE
            binding.certifiedText.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.loadingLayout.progressBar.visibility = View.GONE
        }
    }

    // Hands the link to the deep link handler; the screen closes afterwards, also on failure.
    private fun submitCertification(uri: String) {
        lifecycleScope.launchWhenCreated {
            try {
                val state = deepLinkHandler.parse(uri)
                deepLinkHandler.handle(state, lifecycleScope, this@MideZoProgressActivity)
            } catch (e: Exception) {
                showToast()
            }
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MideZoProgressActivity::class.java)
        }
    }
}
