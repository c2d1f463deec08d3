package intents

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web address outside the app, in the browser the system picks. */
fun Context.openWebUrlOutActivity(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
