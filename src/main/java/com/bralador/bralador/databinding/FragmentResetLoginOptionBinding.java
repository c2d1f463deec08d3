/*
 * Binds the reset-login-option layout: a FormField, a continue button, two TextViews and a sign-up
 * section, all under a RelativeLayout root. bind walks the ids in order. For the sign-up section
 * it first finds the container view and then hands it to LayoutNoAccountBinding.bind, so callers
 * reach that section through a nested binding rather than a bare View. Any id that is not found
 * stops the walk and is reported by name in a NullPointerException.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.FormField;

public final class FragmentResetLoginOptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FormField email;

    @NonNull
    public final Button rstBtnContinue;

    /**
     * Holds the binding built from the view found under rst_container_signUp, not that view
     * itself.
     */
    @NonNull
    public final LayoutNoAccountBinding rstContainerSignUp;

    @NonNull
    public final TextView rstTvSubTitle;

    @NonNull
    public final TextView rstTvTitle;

    private FragmentResetLoginOptionBinding(@NonNull RelativeLayout rootView,
            @NonNull FormField email, @NonNull Button rstBtnContinue,
            @NonNull LayoutNoAccountBinding rstContainerSignUp, @NonNull TextView rstTvSubTitle,
            @NonNull TextView rstTvTitle) {
        this.rootView = rootView;
        this.email = email;
        this.rstBtnContinue = rstBtnContinue;
        this.rstContainerSignUp = rstContainerSignUp;
        this.rstTvSubTitle = rstTvSubTitle;
        this.rstTvTitle = rstTvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetLoginOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetLoginOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reset_login_option, parent, false);
        // inflate always passes false to the inflater and attaches here instead. Either way, root
        // stays the inflated layout root that bind expects, whichever value attachToParent has.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetLoginOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.email;
            FormField email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.rst_btn_continue;
            Button rstBtnContinue = ViewBindings.findChildViewById(rootView, id);
            if (rstBtnContinue == null) {
                break missingId;
            }

            // The container is looked up as a plain View and checked for null before
            // LayoutNoAccountBinding.bind sees it. An absent container is therefore reported under
            // this id.
            id = R.id.rst_container_signUp;
            View rstContainerSignUp = ViewBindings.findChildViewById(rootView, id);
            if (rstContainerSignUp == null) {
                break missingId;
            }
            LayoutNoAccountBinding binding_rstContainerSignUp = LayoutNoAccountBinding.bind(rstContainerSignUp);

            id = R.id.rst_tv_sub_title;
            TextView rstTvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (rstTvSubTitle == null) {
                break missingId;
            }

            id = R.id.rst_tv_title;
            TextView rstTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (rstTvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The root cast requires a RelativeLayout at
            // the top of the layout, or ClassCastException is thrown.
            return new FragmentResetLoginOptionBinding((RelativeLayout) rootView, email,
                    rstBtnContinue, binding_rstContainerSignUp, rstTvSubTitle, rstTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
