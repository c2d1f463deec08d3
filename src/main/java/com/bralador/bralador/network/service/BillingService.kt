/*
 * Retrofit endpoints for verifying Android in-app purchases with the server and reading the user's
 * app membership.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.request.Purchases
import com.bralador.bralador.network.response.UserAppMembershipResponse
import com.bralador.bralador.network.response.VerifyTransactionResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BillingService {
    /**
     * Sends the Purchases body for server-side verification and returns the parsed verification
     * result.
     */
    @POST("/api/payment/verifyAndroidInAppTransactions")
    suspend fun verifyTransactions(@Body myPurchases: Purchases): VerifyTransactionResponse

    /**
     * Fetches the membership currently recorded on the server for this user.
     */
    @GET("/api/appMembership/userAppMembership")
    suspend fun getUserAppMembership(): UserAppMembershipResponse
}
