/*
 * Supplies the pages of a ViewPager2 welcome flow. An ordered list of step markers sets how many
 * pages exist, and createFragment turns the marker at each position into a new fragment when the
 * pager asks for it. updateData inserts one more marker and then redraws the whole pager.
 */
package com.bralador.bralador.ui.welcomeflow.adapters

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralador.bralador.ui.welcomeflow.pages.PromotionsFragment
import com.bralador.bralador.ui.welcomeflow.pages.WelcomeStepFourFragment
import com.bralador.bralador.ui.welcomeflow.pages.WelcomeStepOneFragment
import com.bralador.bralador.ui.welcomeflow.pages.WelcomeStepThreeFragment
import com.bralador.bralador.ui.welcomeflow.pages.WelcomeStepTwoFragment

/**
 * When the default list is used, it holds only the four tutorial steps, and Promotions appears
 * only after updateData adds it.
 */
class WelcomeScreenPagerAdapter(activity: AppCompatActivity, private val data: MutableList<TutorialsSteps> = mutableListOf(
    TutorialsSteps.Page1, TutorialsSteps.Page2, TutorialsSteps.Page3, TutorialsSteps.Page4)) :
    FragmentStateAdapter(activity) {

    sealed class TutorialsSteps {
        object Page1 : TutorialsSteps()
        object Page2 : TutorialsSteps()
        object Page3 : TutorialsSteps()
        object Page4 : TutorialsSteps()
        object Promotions : TutorialsSteps()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        // Promotions reaches the else branch, so it gets the promotions fragment.
        return when (data[position]) {
            is TutorialsSteps.Page1 ->
                return WelcomeStepOneFragment.newInstance()
            is TutorialsSteps.Page2 ->
                return WelcomeStepTwoFragment.newInstance()
            is TutorialsSteps.Page3 ->
                return WelcomeStepThreeFragment.newInstance()
            is TutorialsSteps.Page4 ->
                return WelcomeStepFourFragment.newInstance()
            else -> return PromotionsFragment.newInstance()
        }
    }

    /**
     * The index must be between 0 and data.size, or MutableList.add throws. With the defaults, the
     * four-page list becomes five pages, with Promotions at position 4. The full refresh redraws
     * every page.
     */
    fun updateData(item: TutorialsSteps = TutorialsSteps.Promotions, index: Int = data.size) {
        data.add(index, item)
        notifyDataSetChanged()
    }


}
