/*
 * Builds a search screen whose input field lives in the options-menu action view, not in the
 * fragment's own layout. The options menu is switched on in onStart and off in onStop, so
 * onPrepareOptionsMenu runs only while the fragment is started. Each prepare clears and reinflates
 * the menu, expands the search item, styles its text field and attaches the query and
 * expand/collapse listener objects, each built with this fragment. A non-empty pendingQuery at
 * stop is copied to savedQuery and written back into the field on the next prepare, with the
 * keyboard hidden.
 */
package com.bralador.bralador.fragments.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentMainSearchBinding
import com.bralador.bralador.base.BaseFragment
import events.UiEvent
import java.lang.reflect.Field
import app.util.DelegatingCallbacks

@UiEvent
class MainSearchFragment : BaseFragment() {

    /**
     * These view references point into the current menu and are replaced on every prepare, so they
     * must not be held across menu rebuilds.
     */
    private var searchView: SearchView? = null
    private var searchEditText: EditText? = null
    private var searchMenuItem: MenuItem? = null

    /**
     * Set true once the menu is prepared and reset to false when the close button is pressed.
     */
    private var searchInitialized = false

    var pendingQuery: String? = null
    var savedQuery: String? = null
    /**
     * Delay in milliseconds, here half a second.
     */
    val debounceDelayMs = 500L
    val handler = Handler()
    val searchRunnable = SearchAutoCompleteRunnable(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding object is not kept; only its root view is returned.
        return FragmentMainSearchBinding.inflate(inflater, container, false).root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Clearing first keeps repeated prepares from adding a second copy of every menu item.
        menu.clear()
        activity?.menuInflater?.inflate(R.menu.menu_search, menu)

        searchMenuItem = menu.findItem(R.id.action_search)
        searchMenuItem?.expandActionView()
        // The cast is unchecked, so the action_search item's action view must be a SearchView, or
        // this line throws.
        searchView = searchMenuItem?.actionView as SearchView
        searchView?.maxWidth = android.R.attr.width
        searchInitialized = true

        // customize search view colors, fonts, icons, etc.
        searchEditText = searchView?.findViewById<EditText>(R.id.search_src_text)?.apply {
            setTextColor(Color.WHITE)
            textSize = 16f
            hint = getString(R.string.search_edit_text_hint)
            this@MainSearchFragment.context?.let {
                setHintTextColor(it.getColor(R.color.shades_white_40))
            }

            // Sets TextView's private cursor drawable field by reflection; any exception, such as
            // the field being absent, is swallowed and the default cursor stays.
            try {
                val f: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                f.isAccessible = true
                f.set(this, R.drawable.cursor)
            } catch (ignored: Exception) {
            }
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
        searchView?.findViewById<View>(R.id.search_plate)
            ?.setBackgroundResource((R.drawable.search_edit_text_line))
        // This replaces the default close action: it clears the text and resets searchInitialized,
        // but does not collapse the item.
        searchView?.findViewById<ImageView>(R.id.search_close_btn)?.setOnClickListener {
            searchInitialized = false
            searchEditText?.text = null
        }

        // Restore the query saved in onStop and hide the keyboard
        val unsubmittedQuery = this.savedQuery
        // Only a non-empty saved query is restored; null or "" leaves the field as inflated.
        if (unsubmittedQuery != null && unsubmittedQuery.isNotEmpty()) {
            this.searchMenuItem?.expandActionView()
            this.searchEditText?.setText(unsubmittedQuery)
            // Puts the cursor after the last character, e.g. offset 4 for "cats".
            this.searchEditText?.setSelection(unsubmittedQuery.length)
            val keyboardHelper = keyboardHelperLazy.value
            val rootView = view
            // Without a root view there is no window token, so neither the keyboard is hidden nor
            // the helper disabled.
            if (rootView != null) {
                (rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(rootView.windowToken, 0)
                keyboardHelper.enabled = false
            }
        }

        // Attached after the restored text is set, so restoring does not reach this listener as a
        // text change.
        searchView?.setOnQueryTextListener(DelegatingCallbacks(this@MainSearchFragment))
        searchMenuItem?.setOnActionExpandListener(SearchCollapseListener(this))
    }

    override fun onStart() {
        super.onStart()
        // Enables the menu only while started, which is what lets onPrepareOptionsMenu run.
        setHasOptionsMenu(true)
    }

    override fun onStop() {
        setHasOptionsMenu(false)
        // Keep the current query so it can be restored when the menu is prepared again
        if (!pendingQuery.isNullOrEmpty()) {
            savedQuery = pendingQuery
        }
        super.onStop()
    }

    override fun releaseResources() {
    }

}
