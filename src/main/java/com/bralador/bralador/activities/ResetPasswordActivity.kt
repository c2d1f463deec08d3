package com.bralador.bralador.activities

import com.bralador.bralador.ui.welcomeflow.reset.ResetScreenActivity

/**
 * Password reset for the address the router passes in the "email" extra: the login-reset screen's
 * email step, filled with that address.
 */
class ResetPasswordActivity : ResetScreenActivity()
