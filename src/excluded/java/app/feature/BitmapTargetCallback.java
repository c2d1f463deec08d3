/*
 * Bridges a bitmap load callback to a waiting continuation, and both paths resume it with the same
 * shared holder.
 */
package app.feature;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cr.Continuation;

import hb.b_2;

import ib.c_2;

import y3.o_2;

public final class BitmapTargetCallback extends b_2 {
    public final Continuation continuation;
    public final o_2 imageHolder;

    public BitmapTargetCallback(Continuation continuation, o_2 imageHolder) {
        this.continuation = continuation;
        this.imageHolder = imageHolder;
    }

    @Override
    public final void c(Object obj, c_2 transition) {
        // The cast throws ClassCastException if the delivered object is not a Bitmap.
        Bitmap bitmap = (Bitmap) obj;
        o_2 imageHolder = this.imageHolder;
        // e runs before resumeWith, so the resumed caller already finds the bitmap in the holder.
        // h resumes without storing anything.
        imageHolder.e(bitmap);
        zq.o_2 companion = zq.q_2.b;
        this.continuation.resumeWith(imageHolder);
    }

    @Override
    public final void h(Drawable drawable) {
        zq.o_2 companion = zq.q_2.b;
        this.continuation.resumeWith(this.imageHolder);
    }
}
