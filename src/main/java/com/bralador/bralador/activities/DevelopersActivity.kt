package com.bralador.bralador.activities

import android.os.Bundle
import android.widget.ArrayAdapter
import app.countryselect.ActionClickListener
import app.theme2.BaseActivity
import com.bralador.bralador.config.AppConfig
import com.bralador.bralador.databinding.ActivityDevelopersBinding
import com.bralador.bralador.sharedprefers.PREFS_DEV_CUSTOM_ENV_URL
import com.bralador.bralador.sharedprefers.PREFS_DEV_SHOW_LOGS
import org.koin.android.ext.android.inject
import preferences.GeneralPreferences

/**
 * Developer settings: the API environment (one of the app's configurations, or a custom URL) and
 * whether logs show. Saving writes the two settings that the Application reads at its next start
 * (preferences_dev_settings: sp_custom_environment_url, sp_dev_show_logs).
 */
class DevelopersActivity : BaseActivity() {

    lateinit var binding: ActivityDevelopersBinding
    val preferenceManager: GeneralPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevelopersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.adEnvSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            AppConfig.values().map { it.name })
        val settings = preferenceManager.getPreferences("preferences_dev_settings")
        binding.adCustomEnvEt.setText(settings.getString(PREFS_DEV_CUSTOM_ENV_URL, ""))
        binding.adDebugSwitch.isChecked = settings.getBoolean(PREFS_DEV_SHOW_LOGS, false)
        binding.adSaveTv.setOnClickListener(ActionClickListener(this, 12))
    }

    /** The base URL of the configuration at this position of the environment list. */
    fun getSelectedBaseUrl(position: Int): String = AppConfig.values()[position].baseURL
}
