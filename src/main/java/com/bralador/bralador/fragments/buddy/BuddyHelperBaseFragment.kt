/*
 * Gives the buddy-helper fragments one BuddyHelperViewModel shared with the hosting activity, plus
 * two abstract hooks. onCreateView resolves the view model before it calls onBaseCreateView, so
 * subclasses may use mViewModel from that point on. onDestroyView runs onBindingDestroy so that
 * subclasses release their bindings.
 */
package com.bralador.bralador.fragments.buddy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.bralador.bralador.viewModels.BuddyHelperViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

/*
    ---- BASE ----------------------------------------------------------------------------------------------------------------------------------
 */
@OptIn(KoinInternalApi::class)
abstract class BuddyHelperBaseFragment : Fragment() {

    /**
     * This stays unset if no activity is attached during onCreateView, and reading it then throws.
     */
    protected lateinit var mViewModel: BuddyHelperViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view model is shared with the hosting activity
        if (activity != null) {
            // The view model is scoped to the activity's ViewModelStore, so sibling fragments see
            // the same instance and its state.
            mViewModel = resolveViewModel(
                BuddyHelperViewModel::class,
                (requireActivity() as ViewModelStoreOwner).viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                this.getKoinScope()
            )
        }
        return onBaseCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBindingDestroy()
    }

    abstract fun onBaseCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    abstract fun onBindingDestroy()
}
