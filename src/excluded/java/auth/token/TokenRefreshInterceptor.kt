/*
 * Retries a request with a fresh bearer token when the first response's d is 401. The old token
 * from the Authorization header goes into refreshingTokens. Then, under the mutex, the request
 * either refreshes the token (Firebase ID token, then authenticate) or reuses the token another
 * request already stored. If a new token is available, the original request is rebuilt with it and
 * sent once more. Otherwise the failure is logged and the 401 response is returned.
 */
package auth.token

import app.chat2.AppSessionStore
import app.community.ui.ErrorLogHandler
import auth.api.AuthApi
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.bralador.bralador.managers.server.auth.models.AuthBody
import com.bralador.bralador.managers.server.users.models.UserResponse
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.LogFacade
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Interceptor that refreshes the access token when a request fails with 401 and retries the request.
 */
class TokenRefreshInterceptor(
    val apiProvider: Lazy<AuthApi>,
    val authService: AppSessionStore,
    val logger: LogFacade,
) : Interceptor {

    /**
     * The mutex serializes refreshes across concurrent requests; refreshingTokens holds every
     * token seen failing with 401, and is synchronized because requests add to it outside the mutex.
     */
    val mutex = Mutex()
    val refreshingTokens: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    val tokenRefresher = ErrorLogHandler(this)

    override fun a(chain: RealInterceptorChain): Response {
        val origRequest = chain.e
        val response = chain.b(origRequest)
        if (response.d == 401) {
            logger.debug("b", "Token has expired. Trying to refresh!")
            logger.logMessage("Token has expired. Trying to refresh!")
            var newToken: String? = null
            // The header value is split on spaces and the second part is kept, so "Bearer abc"
            // gives "abc". A missing header or a value with no space gives null, and nothing is
            // recorded.
            val oldToken =
                origRequest.c.a("Authorization")?.split(" ")?.getOrNull(1)
            oldToken?.let { refreshingTokens.add(it) }

            // runBlocking holds the interceptor's thread until the refresh or reuse decision
            // finishes, so concurrent 401s queue on the mutex one at a time.
            runBlocking(Dispatchers.IO + tokenRefresher) {
                mutex.withLock {
                    // Only the first caller holding an outdated token refreshes it; later ones reuse the stored token
                    if (refreshingTokens.contains(authService.accessToken.get())) {
                        // After a successful refresh, the stored token is new and not in
                        // refreshingTokens. Requests waiting on the mutex then take the else
                        // branch and reuse it. Tokens are never removed from the set.
                        try {
                            logger.debug("b", "Started to refresh token")
                            logger.logMessage("Started to refresh token")
                            val token = withContext(Dispatchers.IO) {
                                // getIdToken(true) forces Firebase to issue a new ID token, and
                                // Tasks.await blocks until it arrives. With no signed-in user, the
                                // result is null.
                                FirebaseAuth.getInstance().currentUser?.getIdToken(true)
                                    ?.let { Tasks.await(it).token }
                            }
                            if (token != null) {
                                val payload = AuthBody(token, null)
                                val response = apiProvider.value.authenticate(payload).c.c()
                                logger.debug("b", "Authenticate user called")
                                logger.logMessage("Authenticate user called")
                                val body = response.b
                                if (response.a.n() && body != null) {
                                    logger.debug("b", "Successfully refreshed token!")
                                    logger.logMessage("Successfully refreshed token!")
                                    val refreshedToken = (body as UserResponse).token
                                    newToken = refreshedToken
                                    // Saving here is what makes later waiters skip the refresh at
                                    // the contains check.
                                    authService.saveAccessToken(refreshedToken)
                                } else {
                                    logger.debug("b", "Token refreshed Failed!")
                                    logger.logMessage("Token refreshed Failed!")
                                    newToken = null
                                }
                            } else {
                                logger.logThrowable(Throwable("Failed to obtain Firebase ID token"))
                            }
                        } catch (e: Exception) {
                            logger.logThrowable(e)
                        }
                    } else {
                        newToken = authService.accessToken.get()
                    }
                }
            }
            // Only one retry is made, and its response is returned as-is, even if it is another
            // 401. The first response is closed before the retry is sent.
            newToken?.let {
                val request = origRequest.a().apply {
                    this.b("Authorization", "Bearer $it")
                }.a()
                response.close()
                logger.debug("b", "Retrying request with new token!")
                return chain.b(request)
            } ?: logger.run {
                logger.logThrowable(Throwable("Unable to refresh access token! Endpoint: ${origRequest.a}"))
            }
        }
        // Reached for non-401 responses and when no new token could be obtained.
        return response
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
