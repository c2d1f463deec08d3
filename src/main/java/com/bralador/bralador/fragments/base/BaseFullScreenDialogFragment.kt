package com.bralador.bralador.fragments.base

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.bralador.bralador.R

abstract class BaseFullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            var styleType = StatusBarStyle.WhiteStatusBar
            // A missing "style_key" reads as -1. The WhiteStatusBar default
            // stays for a negative value, and an ordinal past the last entry throws.
            val ordinal = it.getInt("style_key", -1)
            if (ordinal >= 0) {
                styleType = StatusBarStyle.values()[ordinal]
            }
            styleType?.let { setStyle(DialogFragment.STYLE_NORMAL, it.resourceId) }
        }
    }

    /**
     * Styles are passed by ordinal, so reordering these entries changes which style existing
     * arguments select.
     */
    enum class StatusBarStyle(val resourceId: Int) {
        NoStatusBar(android.R.style.Theme_Light_NoTitleBar_Fullscreen),
        WhiteStatusBar(R.style.FullScreenDialog_WhiteStatusBar)
    }
}
