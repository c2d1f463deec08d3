package viewutil

import android.view.View
import com.bralador.bralador.utils.setSafeOnClickListener

/**
 * Click helper the chat box names: hands the clicked view to [action], through the same
 * double-click guard as setSafeOnClickListener.
 */
fun View.setOnClickAction(action: (Any?) -> Any?) = setSafeOnClickListener { action(it) }
