/*
 * Gives typed access to nine views of a ConstraintLayout-rooted screen: a toolbar, a title, two
 * from/to pairs of a LinearLayout with a TextView, another LinearLayout, the scdfSaveBtn text view
 * and an overlay progress frame. The inflate overloads create the tree from its layout resource
 * and call bind, which can also bind an existing tree. bind looks up every view by ID in a fixed
 * order and throws a NullPointerException naming the first missing ID. As a result, any binding it
 * returns has no null field.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class SelectDalriDexFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout scdfFromLayout;

    @NonNull
    public final TextView scdfFromTextView;

    @NonNull
    public final FrameLayout scdfOverlayProgressView;

    /**
     * Typed as LinearLayout; bind assigns the found view to that type, so a view of another class
     * under this ID throws ClassCastException.
     */
    @NonNull
    public final LinearLayout scdfRecyclerView;

    @NonNull
    public final TextView scdfSaveBtn;

    @NonNull
    public final TextView scdfTitleTv;

    @NonNull
    public final LinearLayout scdfToLayout;

    @NonNull
    public final TextView scdfToTextView;

    /**
     * Fully qualified to the AppCompat Toolbar, the same class as the imported Toolbar used in the
     * constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar scdfToolbar;

    private SelectDalriDexFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout scdfFromLayout, @NonNull TextView scdfFromTextView,
            @NonNull FrameLayout scdfOverlayProgressView, @NonNull LinearLayout scdfRecyclerView,
            @NonNull TextView scdfSaveBtn, @NonNull TextView scdfTitleTv,
            @NonNull LinearLayout scdfToLayout, @NonNull TextView scdfToTextView,
            @NonNull Toolbar scdfToolbar) {
        this.rootView = rootView;
        this.scdfFromLayout = scdfFromLayout;
        this.scdfFromTextView = scdfFromTextView;
        this.scdfOverlayProgressView = scdfOverlayProgressView;
        this.scdfRecyclerView = scdfRecyclerView;
        this.scdfSaveBtn = scdfSaveBtn;
        this.scdfTitleTv = scdfTitleTv;
        this.scdfToLayout = scdfToLayout;
        this.scdfToTextView = scdfToTextView;
        this.scdfToolbar = scdfToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectDalriDexFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the caller adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectDalriDexFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent only for layout parameters; addView below does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.select_college_dates_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectDalriDexFragmentLayoutBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.scdfFromLayout;
            // findChildViewById searches the root's descendants and yields null when the ID is
            // absent; assigning to the declared type throws ClassCastException if a different
            // widget class has the ID.
            LinearLayout scdfFromLayout = ViewBindings.findChildViewById(rootView, id);
            if (scdfFromLayout == null) {
                break missingId;
            }

            id = R.id.scdfFromTextView;
            TextView scdfFromTextView = ViewBindings.findChildViewById(rootView, id);
            if (scdfFromTextView == null) {
                break missingId;
            }

            id = R.id.scdfOverlayProgressView;
            FrameLayout scdfOverlayProgressView = ViewBindings.findChildViewById(rootView, id);
            if (scdfOverlayProgressView == null) {
                break missingId;
            }

            id = R.id.scdfRecyclerView;
            LinearLayout scdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (scdfRecyclerView == null) {
                break missingId;
            }

            id = R.id.scdfSaveBtn;
            TextView scdfSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (scdfSaveBtn == null) {
                break missingId;
            }

            id = R.id.scdfTitleTv;
            TextView scdfTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (scdfTitleTv == null) {
                break missingId;
            }

            id = R.id.scdfToLayout;
            LinearLayout scdfToLayout = ViewBindings.findChildViewById(rootView, id);
            if (scdfToLayout == null) {
                break missingId;
            }

            id = R.id.scdfToTextView;
            TextView scdfToTextView = ViewBindings.findChildViewById(rootView, id);
            if (scdfToTextView == null) {
                break missingId;
            }

            id = R.id.scdfToolbar;
            androidx.appcompat.widget.Toolbar scdfToolbar = ViewBindings.findChildViewById(rootView, id);
            if (scdfToolbar == null) {
                break missingId;
            }

            // Only reached after all nine lookups succeed; the root must be a ConstraintLayout for
            // the cast.
            return new SelectDalriDexFragmentLayoutBinding((ConstraintLayout) rootView, scdfFromLayout,
                    scdfFromTextView, scdfOverlayProgressView, scdfRecyclerView, scdfSaveBtn, scdfTitleTv,
                    scdfToLayout, scdfToTextView, scdfToolbar);
        }
        // Example: if scdfSaveBtn is absent, the four lookups before it succeed, id stays at
        // R.id.scdfSaveBtn, and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
