package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Static screen helpers that the decompiled callers reach under this name; here only the short toast
 * of a string resource they call.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static void showToast(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
