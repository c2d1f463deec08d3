/*
 * Binds the survey-initiate layout, whose FrameLayout root contains one required child, the
 * survey_loader view. bind finds that view, wraps it through MainProgressBarBinding.bind and
 * stores the resulting binding. If the view is absent, it throws NullPointerException naming
 * survey_loader.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentSurveyInitiateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding rather than a View, so callers reach the loader's parts through
     * MainProgressBarBinding.
     */
    @NonNull
    public final MainProgressBarBinding surveyLoader;

    private FragmentSurveyInitiateBinding(@NonNull FrameLayout rootView,
            @NonNull MainProgressBarBinding surveyLoader) {
        this.rootView = rootView;
        this.surveyLoader = surveyLoader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyInitiateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurveyInitiateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_survey_initiate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurveyInitiateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.survey_loader;
            View surveyLoader = ViewBindings.findChildViewById(rootView, id);
            // The null check comes before the nested bind, so an absent loader is reported under
            // survey_loader here and the nested bind only ever receives a found view.
            if (surveyLoader == null) {
                break missingId;
            }
            MainProgressBarBinding binding_surveyLoader = MainProgressBarBinding.bind(surveyLoader);

            // The root cast requires a FrameLayout, else ClassCastException is thrown.
            return new FragmentSurveyInitiateBinding((FrameLayout) rootView,
                    binding_surveyLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
