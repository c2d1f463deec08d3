/*
 * Hosts a trainee enroll fragment built from a parcelable stored under "_trainee_key_" in the
 * intent extras. Two factories fill that payload: one from basic loyalty info (status, training
 * URL, video), the other from an acknowledge response (title, body, video and two actions). On
 * first creation, onCreate reads the payload back. It shows the fragment, or opens the main
 * screen's home tab when the payload is null or cannot be read.
 */
package com.bralador.bralador.activities.loyalty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.network.response.BasicLoyaltyInfo
import com.bralador.bralador.network.response.TraineeEnrollAcknowledge
import com.bralador.bralador.databinding.ActivityTraineeEnrollBinding
import com.bralador.bralador.network.response.LoyaltyFlowStatus
import com.bralador.bralador.network.response.VideoData
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.TraineeHelperFragment as TraineeEnrollFragment
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.dto.TraineeDto as TraineeEnrollData

class TraineeEnrollActivity : BaseActivity() {

    companion object {
        /**
         * The status is converted by enum name. LoyaltyFlowStatus.valueOf throws while the intent
         * is being built if no constant has that name. A missing video stays null, and otherwise
         * its URL and thumbnail are copied with null as the first VideoData argument.
         */
        fun createIntent(context: Context, basicLoyaltyInfo: BasicLoyaltyInfo): Intent {
            val traineeInfo = bundleOf(
                /* put data into bundle*/
                "_trainee_key_" to TraineeEnrollData(
                    status = LoyaltyFlowStatus.valueOf(basicLoyaltyInfo.status.name),
                    trainingUrl = basicLoyaltyInfo.trainingUrl,
                    video = basicLoyaltyInfo.video?.let { VideoData(null, it.url, it.thumbnailUrl) }
                )
            )
            return Intent(context, TraineeEnrollActivity::class.java).putExtras(traineeInfo)
        }

        /**
         * Writes under the same key that onCreate reads, so both factories lead to the same
         * fragment path.
         */
        fun createIntentFromAcknowledge(
            context: Context,
            helperEnrollData: TraineeEnrollAcknowledge
        ): Intent {

            val traineeInfo = bundleOf(
                "_trainee_key_" to TraineeEnrollData(
                    title = helperEnrollData.title,
                    body = helperEnrollData.body,
                    video = helperEnrollData.video,
                    primaryAction = helperEnrollData.primaryAction,
                    secondaryAction = helperEnrollData.secondaryAction
                )
            )
            return Intent(context, TraineeEnrollActivity::class.java).putExtras(traineeInfo)
        }
    }

    private lateinit var binding: ActivityTraineeEnrollBinding

    /**
     * The fragment replaces whatever is in fl_fragment_container.
     */
    private fun showFragment(fragment: Fragment) {

        // Added to the back stack; Back goes first to the fragment's own callback, which finishes the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_fragment_container, fragment)
            .setReorderingAllowed(true)
            .addToBackStack(null)
            .commit()


    }

    /**
     * setFlags(0) replaces any flags the main screen's createIntent may have set. This activity is
     * not finished here.
     */
    private fun openMainNav() {
        startActivity(
            MainNavActivity.createIntent(
                this,
                navigateToTab = MainNavActivity.MainTab.HOME
            ).setFlags(0)
        )
    }

    /**
     * A null payload sends the user to the home tab instead of showing an empty container.
     */
    private fun handleEnrollData(data: TraineeEnrollData?) {
        if (data != null) {
            showFragment(TraineeEnrollFragment.newInstance(data))
        } else {
            openMainNav()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTraineeEnrollBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Any failure while unparcelling the extras falls back to the home tab; with no extras at
        // all neither branch runs and no fragment is shown. A recreated activity keeps the
        // fragment the system restored.
        try {
            intent.extras?.takeIf { savedInstanceState == null }?.let {
                // The key has to match the one both factories write, or the payload comes back
                // null.
                @Suppress("DEPRECATION") val data: TraineeEnrollData? = it.getParcelable("_trainee_key_")

                handleEnrollData(data)
            }
        } catch (e: Exception) {
            openMainNav()
        }
    }
}
