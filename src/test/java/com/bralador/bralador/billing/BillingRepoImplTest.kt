/*
 * Tests the billing repository end to end, with the Play Billing test store on one side and the
 * stub backend on the other. Access follows only a store purchase that the server verifies. The
 * test signs in over HTTP to get a JWT and builds the Retrofit billing service with it. The
 * repository's other collaborators are proxies that return false, 0 or null. drive runs each
 * suspending repository call while pumping the main looper that delivers store callbacks, and
 * eventually retries assertions until results posted later arrive. The After method clears the
 * test store and stops the server.
 */
package com.bralador.bralador.billing

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPlayStore
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.network.service.AppPermissionsService
import com.bralador.bralador.network.service.BillingService
import com.bralador.bralador.repositories.AppPermissionsRepoImpl
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.stubs.StubTokens
import com.bralador.stubs.server.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

/**
 * Access through the app's billing repository on the Play Billing stand-in and the stub backend:
 * unpaid until the store holds a purchase that the server verifies.
 */
@RunWith(RobolectricTestRunner::class)
class BillingRepoImplTest {

    /**
     * The stub server is started when the test instance is created, once per test method under
     * JUnit, and stopped in stop.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer().start()

    @After
    fun stop() {
        // Purchases added to the test store are cleared here, so they do not carry into the next
        // test.
        TestPlayStore.clearForTest()
        server.stop()
    }

    /** The app's own interface answering nothing (void, false, 0, null). */
    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            when (m.returnType) {
                // A boolean return gets false and an int return gets 0. Every other return type,
                // including void, gets null.
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        } as T

    /** Runs a suspending call of the repository while the main looper delivers the store's callbacks. */
    private fun <T> drive(call: suspend () -> T): T {
        // On the Unconfined dispatcher the call runs on this thread until its first suspension,
        // and the loop below lets the store's main-thread callbacks resume it.
        val result = CoroutineScope(Dispatchers.Unconfined).async { call() }
        // Up to 500 rounds of idling and a 10 ms sleep, about five seconds of sleeping, before the
        // call is reported as giving no answer.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.isCompleted) {
                // One more idle after completion delivers anything the call posted to the main
                // thread before its result is returned.
                shadowOf(Looper.getMainLooper()).idle()
                return result.getCompleted()
            }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /** The repository posts some results from its IO work after the call returns: waits for them. */
    private fun eventually(check: () -> Unit) {
        // Up to 300 attempts about 10 ms apart, swallowing only AssertionError. The final check
        // outside the loop lets the last failure propagate with its message.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            try {
                check()
                return
            } catch (e: AssertionError) {
                Thread.sleep(10)
            }
        }
        check()
    }

    private fun signIn(http: OkHttpClient): String {
        // The ID token is signed by StubTokens with subject buyer, and the authenticate response's
        // token field is returned as the JWT.
        val idToken = StubTokens.sign(JsonObject().apply { addProperty("sub", "buyer") })
        val body = """{"idToken":"$idToken"}""".toRequestBody("application/json".toMediaType())
        http.newCall(Request.Builder().url(server.baseUrl() + "/api/auth/authenticate").post(body).build())
            .execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
    }

    @Test
    fun accessFollowsOnlyAPurchaseTheServerVerifies() {
        val jwt = signIn(OkHttpClient())
        // Every request of the billing service carries the JWT as a Bearer Authorization header.
        val http = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $jwt").build())
        }.build()
        val service = Retrofit.Builder().baseUrl(server.baseUrl() + "/").client(http)
            .addConverterFactory(GsonConverterFactory.create()).build().create(BillingService::class.java)
        // Every ConfigRepo call falls through to the proxy, except shouldValidatePurchase, which
        // returns true so purchases are checked with the server.
        val config = object : ConfigRepo by quiet() {
            override fun shouldValidatePurchase() = true
        }
        val logger = quiet<Logger>()
        val repo = BillingRepoImpl(config, service, app, logger, SharedPrefsUtils(app, logger), quiet<AnalyticsManager>())
        val permissions = AppPermissionsRepoImpl(quiet<AppPermissionsService>(), repo)
        // The permanent observer keeps isSocialFeedLocked active, so its value is kept up to date
        // for the assertions.
        permissions.isSocialFeedLocked.observeForever { }

        drive { repo.initiate() }
        eventually {
            // After initiate, with no purchase, there is no access, the social feed is locked and
            // there is no billing error.
            assertEquals(false, repo.hasAccess.value)
            assertEquals(true, permissions.isSocialFeedLocked.value)
            assertNull(repo.billingError.value)
        }

        // The store reports a purchase that the server's store record does not hold.
        TestPlayStore.addPurchaseForTest(BillingClient.ProductType.SUBS, Purchase(
            """{"packageName":"${app.packageName}","productId":"monthly","purchaseToken":"tok-1",
               "purchaseTime":${System.currentTimeMillis()},"acknowledged":false}""", "sig"))
        drive { repo.restorePurchases() }
        eventually {
            assertEquals(false, repo.hasAccess.value)
            assertNotNull(repo.billingError.value?.message)
        }

        // Once the server's store record holds tok-1 for monthly, the same restore grants access,
        // unlocks the feed and clears the error.
        server.registerStorePurchase("tok-1", "monthly")
        drive { repo.restorePurchases() }
        eventually {
            assertEquals(true, repo.hasAccess.value)
            assertEquals(false, permissions.isSocialFeedLocked.value)
            assertNull(repo.billingError.value)
        }
    }
}
