package com.bralador.bralador.ui.aggregated_architecture.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.callbacks4.NavigationChangeListener
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityOnBoardingMainBinding
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainViewModel.OnBoardingMainState
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.OnBoardingDto
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of the onboarding steps (on_boarding_nav_graph: all communities, my journey, my goals).
 * Once the server's onboarding data is loaded it is handed to the steps through the shared view
 * model and the first step opens.
 */
class OnBoardingMainActivity : BaseActivity() {

    // Read by the navigation listener, which marks the progress steps on each destination change.
    lateinit var binding: ActivityOnBoardingMainBinding

    private val viewModel: OnBoardingMainViewModel by viewModel<OnBoardingMainViewModelImpl>()

    private val sharedViewModel: OnBoardingSharedViewModel by viewModel()

    private var destinationListenerAdded = false

    /** Onboarding destination id to its progress step index. */
    val destinationSteps: Map<Int, Int> = mapOf(
        R.id.allCommunitiesFragment to 0,
        R.id.myJourneyFragment to 1,
        R.id.myGoalsOnBoardingFragment to 2
    )

    /** The toolbar title for a destination: its label. */
    fun resolveTitle(destination: NavDestination): String? = destination.label?.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onBoardingFlow.collect { state ->
                    if (state == OnBoardingMainState.Success) showSteps()
                    else if (state == OnBoardingMainState.Error) logger.logMessage("OnBoardingMainActivity: no onboarding data")
                }
            }
        }
    }

    private fun showSteps() {
        sharedViewModel.emit(
            OnBoardingDto(
                landingScreen = viewModel.getLanding(),
                isHasSurvey = viewModel.isHasSurvey(),
                deepLink = viewModel.getDeepLink(),
                evaluationSurvey = viewModel.getEvaluationSurvey(),
                typeformScreenData = viewModel.getTypeformScreen()
            )
        )
        // The nav host is restored by the fragment manager on recreation.
        val restored = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        if (restored != null) {
            if (!destinationListenerAdded) {
                restored.navController.addOnDestinationChangedListener(NavigationChangeListener(this, 1))
                destinationListenerAdded = true
            }
            return
        }
        val host = NavHostFragment.create(R.navigation.on_boarding_nav_graph)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        host.navController.addOnDestinationChangedListener(NavigationChangeListener(this, 1))
        destinationListenerAdded = true
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, OnBoardingMainActivity::class.java)
    }
}
