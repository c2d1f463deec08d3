/*
 * Handles focus changes for a form field, with two behaviours chosen by mode. Mode 0 updates the
 * label's end icon and the cursor. Any other mode forwards the event to the field's default
 * listener and then to an optional external one.
 */
package com.bralador.bralador.ui.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class FormFieldFocusListener implements View.OnFocusChangeListener {

    public final int mode;
    public final FormField field;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                EditText editText = this.field.editText;
                TextView label = this.field.label;
                // On gaining focus, the label shows the field's icon at its end only when hasIcon
                // is set, and the cursor moves after the last character.
                if (hasFocus) {
                    if (this.field.hasIcon) {
                        label.setCompoundDrawables((Drawable)null, (Drawable)null, this.field.icon, (Drawable)null);
                    } else {
                        label.setCompoundDrawables((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                    }

                    editText.setSelection(editText.getText().toString().length());
                } else {

                    // On losing focus, both the input and the label drop every compound drawable.
                    editText.setCompoundDrawables((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                    label.setCompoundDrawables((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
                }

                return;
            }
            default: {
                // The field's default listener always runs first; the external listener is
                // optional and is skipped when null.
                this.field.defaultFocusListener.onFocusChange(v, hasFocus);
                View.OnFocusChangeListener externalListener = this.field.externalFocusListener;
                if (externalListener != null) {
                    externalListener.onFocusChange(v, hasFocus);
                }

            }
        }
    }

    public FormFieldFocusListener(FormField field, int mode) {
        this.mode = mode;
        this.field = field;
    }

}
