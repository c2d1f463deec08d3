/*
 * Shows community categories from JoinCommunityViewModelImpl and reacts to its navigation and
 * layout-state streams. Adapter callbacks pass community and category taps to the view model,
 * tagged with the source join_community. The view model answers with a navigation target. A
 * category adds CommunitiesInCategoryFragment over the list and retitles the action bar. A
 * community hides the loader and starts the community flow. Layout state toggles the progress bar
 * and shows a toast on error.
 */
package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.CommunityFlowLauncher
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityJoinCommunityBinding
import com.bralador.bralador.fragments.CommunitiesInCategoryFragment
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.adapters.joincommunity.JoinCommunitiesAdapterImpl
import com.bralador.bralador.viewModels.BaseViewModel.LayoutState
import com.bralador.bralador.viewModels.JoinCommunityViewModelImpl
import com.bralador.bralador.viewModels.JoinCommunityViewModelImpl.JoiCommunityNavigationTarget
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The join-community screen that the main screen, chats, goals and loyalty open: the server's
 * community categories, each with its communities; "see all" shows one category's communities in
 * CommunitiesInCategoryFragment (which shares this screen's view model), a community opens its
 * feed, where the user joins it.
 */
class JoinCommunityActivity : AppCompatActivity() {

    /**
     * Koin scopes this view model to the activity, so it outlives a rotation while onCreate
     * registers every observer again.
     */
    val viewModel: JoinCommunityViewModelImpl by viewModel()
    private val imageManager: ImageManager by inject()
    private lateinit var binding: ActivityJoinCommunityBinding
    val tag = "JoinCommunityActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinCommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The community callback drops its third argument, and both callbacks pass join_community
        // as the source.
        val joinCommunityAdapter = JoinCommunitiesAdapterImpl(
            imageManager,
            { id, name, _ -> viewModel.onCommunityClick(id, name, "join_community") },
            { position -> viewModel.onCategoryClick(position, "join_community") }
        )
        binding.joinCommunityRv.layoutManager = LinearLayoutManager(this)
        binding.joinCommunityRv.adapter = joinCommunityAdapter
        viewModel.categoriesUiList.observe(this) { joinCommunityAdapter.notifyChanges(it) }
        viewModel.navigation.observe(this) { target ->
            when (target) {
                is JoiCommunityNavigationTarget.ShowCommunitiesByCategory -> {
                    // The category fragment reads its position from ARG_CATEGORY_POSITION.
                    val fragment = CommunitiesInCategoryFragment()
                    fragment.arguments = Bundle().apply { putInt("ARG_CATEGORY_POSITION", target.position) }
                    // The fragment is added on top in seeAllContainer, not put in place of
                    // anything. It slides in with no exit animation and is not put on the back
                    // stack here.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, 0)
                        .add(R.id.seeAllContainer, fragment, "CommunitiesInCategoryFragment")
                        .commit()
                    // When there is no support action bar, no title is set.
                    supportActionBar?.title = target.categoryName
                }
                // The community opens its feed through the community flow's launcher (the first
                // commit's provider for this screen resolves CommunityFlowLauncher).
                is JoiCommunityNavigationTarget.ShowCommunity -> {
                    // The loader is hidden before leaving, so it is not left showing on return.
                    setLoading(false)
                    CommunityFlowLauncher.launchCommunityFlow(this, target.communityId, null, null, null, null)
                }
            }
        }
        // States other than Success, Loading and Error leave the progress bar as it is.
        viewModel.layoutState.observe(this) { state ->
            when (state) {
                is LayoutState.Success -> setLoading(false)
                is LayoutState.Loading -> setLoading(true)
                is LayoutState.Error -> {
                    setLoading(false)
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Toggles only the shared progress bar view.
     */
    fun setLoading(loading: Boolean) {
        binding.containerMainProgressBar.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, JoinCommunityActivity::class.java)

        /**
         * Delegates to createIntent, so the two factories are interchangeable.
         */
        fun getIntent(context: Context): Intent = createIntent(context)
    }
}
