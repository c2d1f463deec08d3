/*
 * Builds the settings list in code and turns each row click into an action. onCreate fills the
 * adapter with one account row and nine action rows, recording each action row's SettingsType in a
 * map keyed by the row object. The list's clicks come back through the core event bus to
 * onSettingsItemClicked, which looks the clicked row up in that map. The bus registration lasts
 * from onStart to onStop, so clicks reach this screen only while it is started.
 */
package com.bralador.bralador.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventSink
import app.analytics.events.DeleteAccountButtonEvent
import app.analytics.events.FaqButtonSettingsEvent
import app.analytics.events.LogoutEvent
import app.analytics.events.SettingsScreenEvent
import app.auth.AuthProvider
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.events.OnSettingsItemClickedListener
import com.bralador.bralador.fragments.settings.SettingsAdapter
import com.bralador.bralador.fragments.settings.SettingsItem
import com.bralador.bralador.fragments.settings.SettingsType
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import io.AuthProviderSwitchMap
import org.koin.android.ext.android.inject

/**
 * The settings screen that the router opens: the settings list (SettingsAdapter's rows, the signed-in
 * email first), and what each row does, as the settings list's click handler does it: sign out (back
 * to the sign-in choice, session cleared), delete account, rate us, contact us, feature request and
 * the web pages (guidelines, FAQ, about, terms).
 */
class SettingsActivity : BaseActivity(), OnSettingsItemClickedListener {

    /**
     * All five dependencies are Koin lazy injections, resolved on first use inside onCreate or the
     * click handler.
     */
    private val authenticator: Authenticator by inject()
    private val router: Router by inject()
    private val configRepo: ConfigRepo by inject()
    private val myUserRepo: MyUserRepo by inject()
    private val analytics: EventSink by inject()

    private val adapter = SettingsAdapter()
    /**
     * Row-to-action map filled by row(). The account row is never put in it, so looking it up
     * yields null. Lookups depend on SettingsItem's equals and hashCode.
     */
    private val types = HashMap<SettingsItem, SettingsType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        val rows = ArrayList<SettingsItem>()
        // The first row names the sign-in method that the splash screen stored: Google, phone, or else plain.
        val connectedWith = when (AuthProviderSwitchMap.`$EnumSwitchMapping$0`[AuthProvider.from(myUserRepo.myUserProvider).ordinal]) {
            1 -> R.string.connected_with_google
            2 -> R.string.connected_with_phone
            else -> R.string.connected_with
        }
        // The account row shows the current user's email, or an empty subtitle while no user value
        // is loaded. It passes color 0 and false as the fourth argument, and gets no SettingsType.
        rows.add(SettingsItem(getString(connectedWith), myUserRepo.myUser.value?.email ?: "", 0, false))
        // Creates an action row, records its type and appends it, so rows appear in call order.
        // The fourth argument is true exactly when no color is given: the delete-account and
        // sign-out rows pass a color, so they get false.
        fun row(title: Int, type: SettingsType, color: Int = 0) =
            SettingsItem(getString(title), null, color, color == 0).also { types[it] = type; rows.add(it) }
        row(R.string.about_us, SettingsType.ABOUT_US)
        row(R.string.community_guidelines, SettingsType.COMMUNITY_GUIDELINES)
        row(R.string.frequently_asked_questions, SettingsType.FREQUENTLY_ASKED_QUESTIONS)
        row(R.string.terms_and_privacy, SettingsType.TERMS_AND_PRIVACY)
        row(R.string.feature_request_settings_item, SettingsType.FEATURE_REQUEST)
        row(R.string.contact_us, SettingsType.CONTACT_US)
        row(R.string.rate_us_settings_screen, SettingsType.RATE_US)
        row(R.string.delete_account, SettingsType.DELETE_ACCOUNT, R.color.settings_delete_account_color)
        row(R.string.sign_out, SettingsType.SIGN_OUT, R.color.settings_text_color_purple)
        // The adapter receives the finished list once; the rows are not rebuilt later in this
        // screen.
        adapter.addSettingsList(rows)
    }

    override fun onStart() {
        super.onStart()
        // The rows post their clicks on the core event bus.
        EventBus.getInstance().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart, so each start
        // adds one registration and each stop removes it.
        EventBus.getInstance().unregister(this)
        super.onStop()
    }

    override fun onSettingsItemClicked(settingsItem: SettingsItem) {
        // A null lookup, from the account row or any item not created by row(), falls to the empty
        // branch and does nothing.
        when (types[settingsItem]) {
            SettingsType.SIGN_OUT -> {
                // Logs the event first, then clears the session and opens the sign-in choice.
                // finishAffinity then closes this activity and the ones below it in the task, so
                // Back cannot return to signed-in screens.
                analytics.logEventWithProperties(LogoutEvent.instance)
                authenticator.signOut(this)
                router.showLoginMethod(this)
                finishAffinity()
            }
            SettingsType.DELETE_ACCOUNT -> {
                analytics.logEventWithProperties(DeleteAccountButtonEvent.instance)
                router.showDeleteAccountScreen(this)
            }
            SettingsType.RATE_US ->
                try {
                    // Opens the store page for this app's own package id. If no app handles the
                    // market scheme, the exception is swallowed and the tap does nothing.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                }
            SettingsType.CONTACT_US ->
                try {
                    // Composes an email to the address in the contact_us_email string; with no
                    // mail app installed the tap does nothing.
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_us_email))))
                } catch (e: ActivityNotFoundException) {
                }
            SettingsType.FEATURE_REQUEST -> startActivity(FeatureRequestActivity.getIntent(this, ""))
            SettingsType.COMMUNITY_GUIDELINES -> {
                // Unlike the FAQ and delete rows, this event is built inline, using the same text
                // as both the event name and the "screen" property.
                analytics.logEventWithProperties(SettingsScreenEvent("btn_guidelines_scr_settings",
                    linkedMapOf("screen" to "btn_guidelines_scr_settings")))
                openWebPage(getString(R.string.url_community_guidelines))
            }
            SettingsType.FREQUENTLY_ASKED_QUESTIONS -> {
                analytics.logEventWithProperties(FaqButtonSettingsEvent.instance)
                openWebPage(getString(R.string.faq_url))
            }
            SettingsType.ABOUT_US -> openWebPage(getString(R.string.url_about_us))
            // The privacy url is ConfigRepo's current value; while it is null, nothing opens.
            SettingsType.TERMS_AND_PRIVACY -> configRepo.privacyUrl.value?.let { openWebPage(it) }
            null -> {}
        }
    }

    private fun openWebPage(url: String) {
        // Every web row goes through WebViewActivity. No WITH_ACTION_BAR extra is set here, so
        // that screen hides its action bar.
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("URL_TO_LOAD", url))
    }
}
