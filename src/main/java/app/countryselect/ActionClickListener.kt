/*
 * Saves the developer settings. Only kind 12 has a branch, and it expects a DevelopersActivity
 * target; any other kind does nothing. It takes the custom URL, or the spinner's selected base URL
 * when that field is empty, and writes it with the debug-log switch state into
 * preferences_dev_settings, logging each value.
 */
package app.countryselect

import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import com.bralador.bralador.activities.DevelopersActivity

class ActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            12 -> with(target as DevelopersActivity) {
                var customUrl = binding.adCustomEnvEt.text.toString()
                // A non-empty but invalid URL stops the save with a toast and leaves both stored
                // values untouched. An empty field is allowed.
                if (customUrl.isNotEmpty() && !URLUtil.isValidUrl(customUrl)) {
                    Toast.makeText(this, "Custom url not valid!!", Toast.LENGTH_LONG).show()
                    return@with
                }
                if (customUrl.isEmpty()) {
                    customUrl = getSelectedBaseUrl(binding.adEnvSpinner.selectedItemPosition)
                }
                val tag = preferenceManager.tag
                val logger = preferenceManager.logger
                logger.info(tag, "set baseUrl to $customUrl")
                // apply writes in the background, so the saved toast can show before the values
                // reach disk.
                preferenceManager.getPreferences("preferences_dev_settings").edit()
                    .putString("sp_custom_environment_url", customUrl).apply()
                val showLogs = binding.adDebugSwitch.isChecked
                logger.info(tag, "set showLogs to [$showLogs]")
                preferenceManager.getPreferences("preferences_dev_settings").edit()
                    .putBoolean("sp_dev_show_logs", showLogs).apply()
                Toast.makeText(this, "Changes saved", Toast.LENGTH_LONG).show()
            }
        }
    }
}
