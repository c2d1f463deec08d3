package com.bralador.bralador.managers.server.auth.models

data class AuthBody @JvmOverloads constructor(
    var idToken:String,
    var additionalDetails: AuthAdditionalDetails? = null,
    var targetLink: String? = null,
    var signUpParams: SignUpParams? = null,
    var voucherCode: String? = null
)
