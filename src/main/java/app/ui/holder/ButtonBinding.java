/*
 * Holds final references to a button and two text views from one layout so they can be read
 * without further lookups; the root layout argument is not kept.
 */
package app.ui.holder;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonBinding {

    public final AppCompatButton button;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Arguments are stored as given; titleView and subtitleView share a type, so swapping them
     * still compiles.
     */
    public ButtonBinding(ConstraintLayout rootView,
                         AppCompatButton button,
                         TextView titleView,
                         TextView subtitleView) {
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
