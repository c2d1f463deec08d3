/*
 * Runs one splash startup step chosen by type. Type 1, the one SplashViewModel uses, runs
 * loadStartupData inside coroutineScope, which returns only once coroutines started there finish.
 * It then syncs the user profile on IO, as type 0 does. Type 2 checks the app version and returns
 * Unit; other values fetch config.
 */
package splash

import app.chat6.ConfigSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class StartupCoroutine(
    val type: Int,
    val vm: SplashViewModel
) {
    
    suspend fun run(): Any? {
        return when (type) {
            0 -> { withContext(Dispatchers.IO) { vm.splashRepository.syncUserProfile() } }
            1 -> {
                coroutineScope {
                    loadStartupData(vm)
                }
                withContext(Dispatchers.IO) { StartupCoroutine(0, vm).run() }
            }
            2 -> {
                withContext(Dispatchers.IO) { vm.splashRepository.checkAppVersion() }
                Unit
            }
            else -> {
                val configSource = vm.configRepository as ConfigSource
                configSource.fetchConfig()
            }
        }
    }

}
