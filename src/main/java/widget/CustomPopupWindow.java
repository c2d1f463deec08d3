/*
 * A PopupWindow subclass whose only constructor passes the context and XML attributes straight to
 * the platform constructor.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class CustomPopupWindow extends PopupWindow
{
    public CustomPopupWindow(Context context, AttributeSet attrs)
    { super(context, attrs); }
}
