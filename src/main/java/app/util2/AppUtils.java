package app.util2;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bralador.bralador.utils.KotlinViewExtensionsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

/**
 * Static helpers the decompiled screens call: Koin look-ups of their dependencies, the click helper.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Koin's inject(): a kotlin.Lazy that resolves type on first read of its value. */
    public static Lazy lazyResolve(Class type) {
        return KoinJavaComponent.inject(type, null, null);
    }

    /** Koin's get(): the instance of type. */
    public static Object resolveDependency(Class type) {
        return KoinJavaComponent.get(type, null, null);
    }

    /** The views' click helper (viewutil.setOnClickAction): action gets the clicked view. */
    public static void setOnClickAction(View view, Function1 action) {
        viewutil.ClickActionsKt.setOnClickAction(view, action);
    }

    /** The rows' inflate (KotlinViewExtensions' ViewGroup.inflate): the parent gives layout params only. */
    public static View inflateView(ViewGroup parent, int layoutRes) {
        return KotlinViewExtensionsKt.inflate(parent, layoutRes);
    }

    /** Fragment.hideKeyboard of KotlinViewExtensions. */
    public static void hideKeyboard(Fragment fragment) {
        KotlinViewExtensionsKt.hideKeyboard(fragment);
    }
}
