package com.bralador.bralador.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a web page for the user. The browser library that shows it inside the app is not part of
 * this build, so the page goes to the browser through a plain view intent.
 */
fun Context.openCustomTabIntent(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
