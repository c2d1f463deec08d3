package com.bralador.bralador.ui.welcomeflow

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.bralador.PreRegistrationDialog
import com.bralador.bralador.ui.welcomeflow.dto.LoginDto
import com.bralador.bralador.ui.welcomeflow.dto.PreRegistrationNeededData
import com.bralador.bralador.ui.welcomeflow.pages.PromotionsFragment
import com.bralador.bralador.ui.welcomeflow.pages.WelcomeStepOneFragment
import events.NoOpLogger
import logging.LogFacade
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The welcome screen opens on the first tutorial page; a promotion in the shared login data adds
 * the Promotions page, which shows the promotion's texts.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenActivityTest {

    @Before
    fun startKoinWithLogger() {
        // The pages log their creation through the container, which the Application starts in the app.
        startKoin { modules(module { single<LogFacade> { NoOpLogger() } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun opensOnTheFirstTutorialPage() {
        val activity = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, activity.binding.viewPager.currentItem)
        assertEquals(4, activity.binding.viewPager.adapter!!.itemCount)
        val shown = activity.supportFragmentManager.fragments.filter { it.view?.isShown == true }
        assertEquals(listOf(WelcomeStepOneFragment::class.java), shown.map { it.javaClass })
    }

    @Test
    fun aPromotionAddsItsPageAfterTheTutorial() {
        val activity = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        val promotion = PreRegistrationDialog("Join today", "First line\nSecond line", null)
        ViewModelProvider(activity)[LoginShareViewModel::class.java]
            .emit(LoginDto(promotionsData = PreRegistrationNeededData(promotion, null, null)))
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.binding.viewPager
        assertEquals(5, pager.adapter!!.itemCount)
        pager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.single { it is PromotionsFragment }
        assertTrue(page.requireView().isShown)
        assertEquals("Join today", page.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("First line\nSecond line", page.requireView().findViewById<TextView>(R.id.tv_sub_title)!!.text.toString())
    }
}
