package com.bralador.bralador.network.request

import gf.b_2

/**
 * Both fields are non-null; this class runs no format checks on either.
 */
data class RegisterUserRequest(
    @b_2("email") val email: String,
    @b_2("password") val password: String
)
