package com.bralador.bralador.activities

import app.theme2.BaseActivity

/**
 * The settings screen the router opens; the project holds no layout for this screen.
 */
class SettingsActivity : BaseActivity()
