/*
 * Binds the survey final-step layout, exposing a success ImageButton and a success TextView under
 * a ConstraintLayout root that is also exposed as sdlPostSurveyLayout. inflate passes the inflated
 * root to bind, which takes that root directly. bind then resolves the two children by id and
 * throws NullPointerException naming the first id that finds no view.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentSurveyFinalStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as getRoot; bind fills both from the single rootView
     * argument.
     */
    @NonNull
    public final ConstraintLayout sdlPostSurveyLayout;

    @NonNull
    public final ImageButton sdlSuccessIcon;

    @NonNull
    public final TextView sdlSuccessText;

    private FragmentSurveyFinalStepBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout sdlPostSurveyLayout, @NonNull ImageButton sdlSuccessIcon,
            @NonNull TextView sdlSuccessText) {
        this.rootView = rootView;
        this.sdlPostSurveyLayout = sdlPostSurveyLayout;
        this.sdlSuccessIcon = sdlSuccessIcon;
        this.sdlSuccessText = sdlSuccessText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyFinalStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurveyFinalStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_survey_final_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurveyFinalStepBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is needed because this field is the root itself. id is therefore first set
            // on the next step, and this line can fail only through the cast.
            ConstraintLayout sdlPostSurveyLayout = (ConstraintLayout) rootView;

            id = R.id.sdlSuccessIcon;
            ImageButton sdlSuccessIcon = ViewBindings.findChildViewById(rootView, id);
            if (sdlSuccessIcon == null) {
                break missingId;
            }

            id = R.id.sdlSuccessText;
            TextView sdlSuccessText = ViewBindings.findChildViewById(rootView, id);
            if (sdlSuccessText == null) {
                break missingId;
            }

            // rootView is cast a second time here and yields the same object as
            // sdlPostSurveyLayout, so both constructor slots hold one view.
            return new FragmentSurveyFinalStepBinding((ConstraintLayout) rootView,
                    sdlPostSurveyLayout, sdlSuccessIcon, sdlSuccessText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
