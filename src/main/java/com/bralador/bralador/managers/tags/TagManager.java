/*
 * Supplies a TextWatcher that drives tag suggestions for an edited text field.
 */
package com.bralador.bralador.managers.tags;

import android.text.TextWatcher;

public interface TagManager {

    TextWatcher getTagTextWatcher();

}
