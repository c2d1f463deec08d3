/*
 * Shows a list of questions in a RecyclerView, driven by a Koin-provided view model. Three
 * LiveData streams from the view model feed the screen: list data goes to the adapter, a boolean
 * toggles the empty-state panel, and navigation events either open a deep link or switch to the
 * ask-for-advice screen. Both the data and the empty-state emissions hide the progress bar, so
 * whichever arrives first ends loading. The adapter is built with the view model so item
 * interactions flow back to it, and a scroll listener lifts the toolbar once the list leaves the
 * top.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityMyQuestionsBinding
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.AskForAdviceActivity
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.utils.setSafeOnClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MyQuestionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyQuestionsBinding

    private val viewModel: MyQuestionsViewModel by viewModel<MyQuestionsViewModelImpl>()
    private val deepLinkUtils: DeepLinkUtils by inject()
    /**
     * Resolved lazily on first use in initView, which also forces creation of the view model
     * passed in as its interaction handler.
     */
    private val questionAdapter: MyQuestionsAdapter by inject { parametersOf(viewModel) }

    /**
     * A negative direction for canScrollVertically means toward the top, so true means the list is
     * not at its first row.
     */
    private val scrollDirectionUp = -1

    // Raises the toolbar while the list is scrolled away from the top.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val toolbar = binding.amqToolbar.mainScreenToolbar
            toolbar.elevation =
                if (recyclerView.canScrollVertically(scrollDirectionUp)) {
                    toolbar.resources.getDimension(com.bralador.bralador.R.dimen.default_toolbar_elevation)
                } else 0f

            // Selected state mirrors the elevation: true only while the list is scrolled away from
            // the top.
            toolbar.isSelected = toolbar.elevation > 0f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObservers()
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun initObservers() {
        viewModel.navigation.observe(this) { onNavigationChanged(it) }
        viewModel.uiData.observe(this) {
            // Hidden by both observers, since either one may be the first result the view model
            // emits.
            binding.amqProgressBar.visibility = View.GONE
            questionAdapter.notifyChanges(it)
        }
        viewModel.emptyState.observe(this) {
            binding.amqProgressBar.visibility = View.GONE
            binding.containerMyQuestionsEmptyState.amqEmptyStateContainer.visibility =
                    if (it) View.VISIBLE else View.GONE
        }
    }

    private fun onNavigationChanged(
        navigationTarget: MyQuestionsViewModel.NavigationTarget
    ) {
        when (navigationTarget) {
            is MyQuestionsViewModel.NavigationTarget.DeepLinkNavigate ->
                deepLinkUtils.navigate(navigationTarget.deepLink,
                    lifecycleScope,
                    this
                )
            MyQuestionsViewModel.NavigationTarget.AskQuestionScreen -> {
                startActivity(AskForAdviceActivity.getIntent(this))
                // Finishing replaces this screen, so going back from the ask screen does not
                // return here.
                finish()
            }
        }
    }

    private fun initView() {
        initToolbar()
        binding.containerMyQuestionsEmptyState.amqAskBtn.setSafeOnClickListener {
            viewModel.onAskQuestionClick()
        }
        with(binding.amqRecyclerView) {
            adapter = questionAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addOnScrollListener(scrollListener)
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.amqToolbar.mainScreenToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.my_questions_title)
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, MyQuestionsActivity::class.java)
    }
}
