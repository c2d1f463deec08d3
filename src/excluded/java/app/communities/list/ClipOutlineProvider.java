/*
 * Supplies view outlines in one of two modes chosen by kind. Kind 0 treats mImageRadius as a
 * SessionViewHolder and rounds the view's full bounds by the medium_image_radius dimension, read
 * through that holder's context. Any other kind treats mImageRadius as a Chip and copies the
 * outline from its e field, or gives the outline zero alpha when that field is null.
 * SessionsAdapter uses kind 0 together with clipToOutline.
 */
package app.communities.list;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.bralador.bralador.R;

import yd.c_2;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object mImageRadius;

    public ClipOutlineProvider(Object obj, int i) {
        this.kind = i;
        this.mImageRadius = obj;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                if (view == null || outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((SessionViewHolder) this.mImageRadius).itemView.getContext().getResources().getDimensionPixelSize(R.dimen.medium_image_radius));
                return;
            default:
                c_2 chipDrawable = ((Chip) this.mImageRadius).e;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                } else {
                    outline.setAlpha(0.0F);
                }
                return;
        }
    }
}
