package com.bralador.bralador.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment that shows the layout its subclass names.
 */
abstract class BaseDialogFragment(@LayoutRes id: Int) : DialogFragment(id)
