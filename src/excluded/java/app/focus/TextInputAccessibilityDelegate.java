/*
 * Fills the accessibility node of a TextInputLayout's field from the layout's live state. It calls
 * onInitializeAccessibilityNodeInfo on field a first. It then sets traversal order and label
 * links, the announced text, hint, max length and error. Finally it passes the node, and later
 * each accessibility event, to the object returned by textInputLayout.c.a().
 */
package app.focus;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import n.w0_2;

public final class TextInputAccessibilityDelegate extends k4.b_2 {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override // k4.b_2
    public final void d(View view, l4.g_2 info) {
        CharSequence text;
        AccessibilityNodeInfo nodeInfo = info.a;
        this.a.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        EditText editText = this.textInputLayout.getEditText();
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        TextInputLayout textInputLayout = this.textInputLayout;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean hidePlaceholder = textInputLayout.H0;
        boolean errorEmpty = TextUtils.isEmpty(error);
        boolean showError = !errorEmpty || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = !hintEmpty ? hint.toString() : "";
        ShareTarget shareTarget = textInputLayout.b;
        // A visibility of 0 is View.VISIBLE. When the label view shows, the node is marked as
        // label for it and is traversed after it. Otherwise traversal follows traversalAnchor.
        if (shareTarget.labelView.getVisibility() == 0) {
            nodeInfo.setLabelFor(shareTarget.labelView);
            nodeInfo.setTraversalAfter(shareTarget.labelView);
        } else {
            nodeInfo.setTraversalAfter(shareTarget.traversalAnchor);
        }
        // Typed text wins. Without text, the hint is used, and when H0 is false and a placeholder
        // exists the hint is replaced by "hint, placeholder". For example, hint "Email" with
        // placeholder "Required" gives "Email, Required". With neither text nor hint, the
        // placeholder alone is used.
        if (!textEmpty) {
            info.o(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.o(hintText);
            if (!hidePlaceholder && placeholderText != null) {
                info.o(hintText + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            info.o(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setHintText(hintText);
            // The node reports that it is showing its hint only while the field is empty.
            nodeInfo.setShowingHintText(textEmpty);
        }
        // A max length is reported only when the text is exactly at the counter limit. For
        // example, with a limit of 10, 10 characters report 10 and 9 characters report -1.
        if (text != null && text.length() == counterMaxLength) {
            nodeInfo.setMaxTextLength(counterMaxLength);
        } else {
            nodeInfo.setMaxTextLength(-1);
        }
        // The error text takes precedence. When it is empty, the counter overflow description is
        // reported as the node's error instead, so an over-length field still announces an error.
        if (showError) {
            if (errorEmpty) {
                error = counterOverflowDescription;
            }
            nodeInfo.setError(error);
        }
        // Runs after the earlier setLabelFor call, so when w.y is non-null it replaces the label
        // target set from the label view.
        w0_2 labelTarget = textInputLayout.w.y;
        if (labelTarget != null) {
            nodeInfo.setLabelFor(labelTarget);
        }
        textInputLayout.c.a().m(info);
    }

    @Override // k4.b_2
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        // The event goes through the superclass first, then to the same object that received the
        // node info.
        super.e(view, accessibilityEvent);
        this.textInputLayout.c.a().n(accessibilityEvent);
    }
}
