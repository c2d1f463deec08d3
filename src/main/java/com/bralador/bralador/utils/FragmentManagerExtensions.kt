/*
 * Adds a fragment within a transaction only when the given manager holds no fragment with the same
 * tag. It returns the transaction either way, so calls can still be chained.
 */
package com.bralador.bralador.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.addIfNotPresented(containerViewId: Int, fragment: Fragment, tag: String, fragmentManager: FragmentManager): FragmentTransaction =
    if (fragmentManager.findFragmentByTag(tag) != null) this
    else add(containerViewId, fragment, tag)
