/*
 * Suspends until Firebase reports which provider signed in the current user. It forces a fresh ID
 * token on each call. A missing user or provider yields AuthProvider.NONE's value, and a failed
 * token request is rethrown to the caller.
 */
package com.bralador.bralador.utils

import android.accounts.AuthenticatorException

import com.google.firebase.auth.FirebaseAuth
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FirebaseAuth.getUserProviderAsync(): String = withContext(Dispatchers.IO) {
    // With no current user, the safe-call chain yields null and the elvis resumes at once with
    // NONE. This way the coroutine never waits on a listener that was never registered.
    suspendCoroutine { continuation ->
        currentUser?.getIdToken(true)?.addOnCompleteListener { tokenResult ->
            if (tokenResult.isSuccessful) {
                val provider = tokenResult.result?.signInProvider ?: AuthProvider.NONE.provider
                continuation.resume(provider)
            } else {
                // A failed task that carries no exception is turned into an
                // AuthenticatorException, so the caller always gets a throwable.
                val exception = tokenResult.exception ?: AuthenticatorException("Failed to retrieve sign-in provider from Firebase SDK")
                continuation.resumeWithException(exception)
            }
        } ?: continuation.resume(AuthProvider.NONE.provider)
    }
}
