/*
 * Wraps a Context in a ThemedContext that carries the materialThemeOverlay resource read from the
 * view's attributes and default style, then layers extra styles on top of it. wrapContext is the
 * entry point with no extra style attributes. If no overlay is set, or the context already carries
 * that same overlay, the context is returned unchanged, so nested views do not stack identical
 * wrappers.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bralador.bralador.R;

import themes.ThemedContext;

public abstract class ThemeOverlayHelper
{
    public static final int[] THEME_ATTRS;
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS;
    
    public static Context wrapContext(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        return wrapContextWithStyles(context, set, defStyleAttr, defStyleRes, new int[0]);
    }
    
    public static Context wrapContextWithStyles(Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes, final int[] styleAttrs) {
        final int[] overlayIds = { 0 };
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, ThemeOverlayHelper.MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // A resource id of 0 means the attribute is absent or not a reference, which later skips
        // wrapping.
        overlayIds[0] = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        final int overlayId = overlayIds[0];
        // No wrapping when the context already carries this overlay
        final boolean alreadyApplied = context instanceof ThemedContext && ((ThemedContext) context).themeResId == overlayId;
        if (overlayId == 0 || alreadyApplied) {
            return context;
        }
        final ThemedContext wrapper = new ThemedContext(context, overlayIds[0]);
        final int length = styleAttrs.length;
        final int[] styleIds = new int[length];
        // Extra attributes are read with the same default style, and each non-zero id is applied
        // with force=true in array order, so a later style overrides values set by an earlier one.
        if (styleAttrs.length > 0) {
            final TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(set, styleAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < styleAttrs.length; ++i) {
                styleIds[i] = obtainStyledAttributes2.getResourceId(i, 0);
            }
            obtainStyledAttributes2.recycle();
        }
        for (int j = 0; j < length; ++j) {
            final int styleId = styleIds[j];
            if (styleId != 0) {
                wrapper.getTheme().applyStyle(styleId, true);
            }
        }
        // Read without the default style, so only the view's own attributes or its theme supply
        // the id.
        final TypedArray obtainStyledAttributes3 = context.obtainStyledAttributes(set, ThemeOverlayHelper.THEME_ATTRS);
        final int resourceId = obtainStyledAttributes3.getResourceId(0, 0);
        final int resourceId2 = obtainStyledAttributes3.getResourceId(1, 0);
        obtainStyledAttributes3.recycle();
        int themeId;
        // The id from the first THEME_ATTRS entry wins, and R.attr.theme is used only when that id
        // is 0; being applied last, it overrides the extra styles.
        if ((themeId = resourceId) == 0) {
            themeId = resourceId2;
        }
        if (themeId != 0) {
            wrapper.getTheme().applyStyle(themeId, true);
        }
        context = wrapper;
        return context;
    }
    
    static {
        // The order matters because wrapContextWithStyles reads index 0 before index 1 and prefers
        // it.
        THEME_ATTRS = new int[] { 16842752, R.attr.theme };
        MATERIAL_THEME_OVERLAY_ATTRS = new int[] { R.attr.materialThemeOverlay };
    }
}
