package app.util2;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.mediapicker.MediaFileType;

import com.bralador.bralador.utils.KotlinViewExtensionsKt;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers the decompiled screens call: the click helper, the rows' inflate, the media type.
 */
public final class AppUtils {

    private AppUtils() {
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

    /**
     * The media picker's file type (missing, written from its caller): a video by its MIME type
     * (the content resolver's, or the file name's extension), an image otherwise.
     */
    public static MediaFileType getMediaType(Context context, Uri uri) {
        String type = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri)
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        return type != null && type.startsWith("video/") ? MediaFileType.VIDEO : MediaFileType.IMAGE;
    }
}
