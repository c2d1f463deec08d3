package com.bralador.bralador.activities

import app.theme2.BaseActivity

/**
 * Tells that the reset mail went to the address the router passes in the "email" extra; the project holds no layout for this screen.
 */
class ResetPasswordSentActivity : BaseActivity()
