/*
 * Parses a link string with the activity's navigator, passes the result to the navigator with the
 * lifecycle coroutine scope, then finishes the activity.
 */
package app.midezo.progress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.p1_2
import app.deeplink.DeepLinkNavigator
import com.bralador.bralador.ui.aggregated_architecture.loyalty.certified_helper.MideZoProgressActivity

private suspend fun MideZoProgressActivity.navigate(link: String) {
   val navigator = this.deepLinkNavigator
   try {
      val deepLink = (navigator as DeepLinkNavigator).parse(link)
      navigator.handle(deepLink, this.lifecycle.coroutineScope, this)
   } catch (e: Exception) {
      // Failures are ignored; the screen is closed either way
   }
   // This runs after the try block, so the activity closes even when parsing or handling throws.
   this.finish()
}

private suspend fun MideZoProgressActivity.navigateWhenCreated(link: String) {
   // Wraps navigate in p1_2.o with the lifecycle and the CREATED state.
   p1_2.o(this.lifecycle, Lifecycle.State.CREATED) {
      navigate(link)
   }
}
