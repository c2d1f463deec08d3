package app.chat7

import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.isActive
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A screen's view model owns a coroutine scope: when its store is cleared (the screen is gone),
 * the work still running in that scope must be cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class ScopedViewModelTest {

    @Test
    fun clearingTheStoreCancelsTheViewModelsScope() {
        val store = ViewModelStore()
        val viewModel = ScopedViewModel()
        store.put("scoped", viewModel)
        assertTrue(viewModel.scope.isActive)

        store.clear()

        assertFalse(viewModel.scope.isActive)
    }
}
