package com.bralador.bralador.activities

import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityConnectionsBinding

/**
 * The connections of the user whose id the router passes in the "userid" extra; shows the connections layout.
 */
class ConnectionsActivity : BaseActivity() {

    private lateinit var binding: ActivityConnectionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
