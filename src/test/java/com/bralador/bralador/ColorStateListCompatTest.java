package com.bralador.bralador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * androidx.core's ColorStateListInflaterCompat reads library color selectors through R.styleable.ColorStateListItem,
 * whose android:lStar entry the build puts back after aapt (API 29's framework-res lacks it): the inflater must find
 * ColorStateListItem_android_lStar, and every index constant must still name its own attribute.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorStateListCompatTest {

    @Test
    public void compatInflaterReadsLibrarySelectorWithRestoredLStar() throws Exception {
        int[] item = androidx.core.R.styleable.ColorStateListItem;
        assertEquals(android.R.attr.color, item[androidx.core.R.styleable.ColorStateListItem_android_color]);
        assertEquals(android.R.attr.alpha, item[androidx.core.R.styleable.ColorStateListItem_android_alpha]);
        assertEquals(android.R.attr.lStar, item[androidx.core.R.styleable.ColorStateListItem_android_lStar]);
        assertEquals(androidx.core.R.attr.alpha, item[androidx.core.R.styleable.ColorStateListItem_alpha]);
        assertEquals(androidx.core.R.attr.lStar, item[androidx.core.R.styleable.ColorStateListItem_lStar]);

        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        // selector: disabled = ?colorControlNormal with app:alpha="?android:disabledAlpha", default = ?colorControlNormal;
        // the compat inflater itself (ResourcesCompat.getColorStateList falls back to the framework when it throws)
        ColorStateList list = ColorStateListInflaterCompat.createFromXml(context.getResources(),
                context.getResources().getXml(androidx.appcompat.R.color.abc_tint_btn_checkable), context.getTheme());
        TypedValue disabledAlpha = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, disabledAlpha, true);

        int normal = list.getDefaultColor();
        int disabled = list.getColorForState(new int[] {-android.R.attr.state_enabled}, 0);
        assertNotEquals(normal, disabled);
        assertEquals(normal & 0xffffff, disabled & 0xffffff);
        assertEquals(Math.round(Color.alpha(normal) * disabledAlpha.getFloat()), Color.alpha(disabled));
    }
}
