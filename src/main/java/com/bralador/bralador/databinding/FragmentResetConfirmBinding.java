/*
 * Binds the reset-confirmation layout, exposing a subtitle TextView, a button and a support
 * TextView under a LinearLayout root. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind resolves the three children by id in a fixed order and either
 * constructs the binding or throws NullPointerException with the resource name of the first
 * missing one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentResetConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cnfTvSubTitle;

    @NonNull
    public final Button rstBtnSignUp;

    @NonNull
    public final TextView rstTvSupport;

    private FragmentResetConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cnfTvSubTitle, @NonNull Button rstBtnSignUp,
            @NonNull TextView rstTvSupport) {
        this.rootView = rootView;
        this.cnfTvSubTitle = cnfTvSubTitle;
        this.rstBtnSignUp = rstBtnSignUp;
        this.rstTvSupport = rstTvSupport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reset_confirm, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. A null parent then fails here with
            // NullPointerException, so parent may be left null only together with attachToParent
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cnf_tv_sub_title;
            TextView cnfTvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (cnfTvSubTitle == null) {
                break missingId;
            }

            id = R.id.rst_btn_sign_up;
            Button rstBtnSignUp = ViewBindings.findChildViewById(rootView, id);
            if (rstBtnSignUp == null) {
                break missingId;
            }

            id = R.id.rst_tv_support;
            TextView rstTvSupport = ViewBindings.findChildViewById(rootView, id);
            if (rstTvSupport == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout. A view of another
            // type passed to bind ends in ClassCastException instead of the missing-id error.
            return new FragmentResetConfirmBinding((LinearLayout) rootView, cnfTvSubTitle,
                    rstBtnSignUp, rstTvSupport);
        }
        // Runs only after a break out of the block above. getResourceName gives the id's full
        // package:type/entry name, so the message identifies which child of the layout was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
