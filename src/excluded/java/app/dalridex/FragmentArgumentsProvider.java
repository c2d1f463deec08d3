/*
 * On invoke, supplies either the fragment's arguments bundle (kind 0) or the fragment itself (any
 * other kind).
 */
package app.dalridex;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexFragment;

import kotlin.jvm.functions.Function0;

import app.focus.Check;

public final class FragmentArgumentsProvider implements Function0 {
    public final int kind;
    public final SelectDalriDexFragment fragment;

    public FragmentArgumentsProvider(SelectDalriDexFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object fragment = this.fragment;

        if (kind != 0) {
            return fragment;
        }

        Fragment fragment2 = (Fragment) fragment;
        Bundle bundle = fragment2.getArguments();
        // A null bundle is handed to Check.fail together with the fragment and a message; if that
        // call returns, null is returned.
        if (bundle == null) {
            Check.fail(fragment2, "Fragment ", " has null arguments");
        }
        return bundle;
    }
}
