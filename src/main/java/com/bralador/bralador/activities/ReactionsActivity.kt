package com.bralador.bralador.activities

import app.theme2.BaseActivity

/**
 * The users who reacted to the chat message the router passes in the "chatMessage" extra; the project holds no layout for this screen.
 */
class ReactionsActivity : BaseActivity()
