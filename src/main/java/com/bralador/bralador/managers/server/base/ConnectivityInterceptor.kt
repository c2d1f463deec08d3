/*
 * Refuses to send a request while the device reports no connected network. It asks the network
 * manager to re-check its state and throws NoConnectivityError, so the caller gets a failure
 * instead of a response.
 */
package com.bralador.bralador.managers.server.base

import android.content.Context
import android.net.ConnectivityManager
import com.bralador.bralador.managers.network.NetworkManager
import com.bralador.bralador.network.NoConnectivityError
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor class that checks whether a network connection is available,
 * throws NoConnectivityError if not
 */
class ConnectivityInterceptor(
    private val context: Context,
    private val networkManager: NetworkManager
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response

        if (!isOnline(context)) {
            networkManager.checkNetworkState()
            throw NoConnectivityError()
        }

        // An online request passes on unchanged, since the builder adds nothing before build.
        val requestBuilder = chain.request().newBuilder()
        response = chain.proceed(requestBuilder.build())
        return response
    }

    private fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)!! as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        // False when there is no active network or it exists but is not connected.
        return netInfo != null && netInfo.isConnected
    }

}
