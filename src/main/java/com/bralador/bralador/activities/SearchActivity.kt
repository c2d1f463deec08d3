package com.bralador.bralador.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralador.bralador.databinding.FragmentMainSearchBinding

/**
 * The search screen that the main screen's and the profile's search actions open. It shows the
 * main search layout; the search itself comes with MainSearchFragment, which waits in src/excluded.
 */
class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentMainSearchBinding.inflate(layoutInflater).root)
    }
}
