/*
 * Static helpers that convert density-independent pixels to pixels and read the screen size and
 * display metrics from a Context.
 */
package com.bralador.bralador.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenUtils {
    public static int dpToPx(int dp, Context context) {
        // Scales by the display density and truncates: 10 dp at density 2.75 gives 27.5, which the
        // cast turns into 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context));
    }

    @SuppressWarnings("deprecation")
    public static Point getScreenSizePx(Context context) {
        Point screenSize = new Point();
        // A null context returns the empty 0 by 0 Point.
        if (context!= null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            try {
                // getSize is looked up and called by reflection. If the lookup or the call throws,
                // the size comes from getWidth and getHeight instead.
                Method getSize = Display.class.getMethod("getSize", Point.class);
                getSize.invoke(display, screenSize);
            } catch (Exception ignored) {
                screenSize = new Point(display.getWidth(), display.getHeight());
            }
        }
        return screenSize;
    }

    private static DisplayMetrics getDisplayMetrics(final Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }

    public static DisplayMetrics getDisplayMetricsWithWindowManager(final Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getMetrics overwrites the fields of the object fetched above rather than filling a new
        // one.
        display.getMetrics(metrics);
        return metrics;

    }
}
