package com.bralador.bralador.activities

import app.theme2.BaseActivity

/**
 * Password reset for the address the router passes in the "email" extra; the project holds no layout for this screen.
 */
class ResetPasswordActivity : BaseActivity()
