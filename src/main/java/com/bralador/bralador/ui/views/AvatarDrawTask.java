/*
 * Runnable run against a LabeledAvatarView that does one of three jobs by kind. Kind 0 applies the
 * avatar container margins, and any kind above 1 applies the online indicator dimensions. Kind 1
 * draws a placeholder avatar, a circle in the view's representing colour with the name's first
 * letter centred in white, and sets it as the avatar image. Kind 1 does nothing when no colour is
 * set.
 */
package com.bralador.bralador.ui.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.bralador.bralador.R;
import com.bralador.bralador.utils.KotlinStringExtensionsKt;

public final class AvatarDrawTask implements Runnable {
    public final LabeledAvatarView view;
    public final int kind;

    public AvatarDrawTask(LabeledAvatarView labeledAvatarView, int kind) {
        this.kind = kind;
        this.view = labeledAvatarView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        LabeledAvatarView labeledAvatarView = this.view;
        switch (kind) {
            case 0:
                LabeledAvatarView.applyAvatarContainerMargins(labeledAvatarView);
                return;
            case 1:
                // LifecycleDestroyObserver sets pendingFlag on destroy, so a destroyed view that
                // is also detached gets no new bitmap.
                if (labeledAvatarView.pendingFlag && !labeledAvatarView.isAttachedToWindow()) {
                    return;
                }
                String color = labeledAvatarView.representingColor;
                if (color != null) {
                    AvatarImageView avatarImageView = labeledAvatarView.views.ivAvatar;
                    int width = avatarImageView.getWidth();
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so the colour must be in a form it accepts.
                    int parseColor = Color.parseColor(color);
                    String name = labeledAvatarView.userName;
                    String formatted = name != null ? KotlinStringExtensionsKt.capitalizeFirstLetters(name) : null;
                    // First character of the formatted name, or empty when there is none
                    String initial = formatted != null && formatted.length() != 0 ? String.valueOf(formatted.charAt(0)) : "";
                    Typeface typeface = ResourcesCompat.getFont(labeledAvatarView.getContext(), R.font.helvetica_neue_roman);
                    if (typeface == null) {
                        typeface = Typeface.DEFAULT;
                    }
                    // f is the circle's centre and radius and also the text size. A width of 300
                    // gives a 300 px square, radius 150 and text size 150. A width of 2000 is
                    // capped to a 1024 px square with f 512.
                    float f = Math.min(width, 1024) / 2.0f;
                    // The bitmap side is capped at 1024 px, and f comes from the same capped
                    // width. A width of 0 makes createBitmap throw.
                    int size = Math.min(width, 1024);
                    Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(parseColor);
                    Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint2.setColor(Color.WHITE);
                    paint2.setTextSize(f);
                    paint2.setTypeface(typeface);
                    paint2.setTextAlign(Paint.Align.CENTER);
                    canvas.drawCircle(f, f, f, paint);
                    Paint.FontMetrics fontMetrics = paint2.getFontMetrics();
                    // Ascent is negative and descent positive, so this baseline puts the glyphs'
                    // vertical middle at f. With ascent -110, descent 30 and f 150, the baseline
                    // is 150 + 40 = 190.
                    float f3 = f - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f);
                    canvas.drawText(initial, f, f3, paint2);
                    avatarImageView.setImageBitmap(createBitmap);
                }
                return;
            default:
                LabeledAvatarView.applyOnlineIndicatorDimens(labeledAvatarView);
                return;
        }
    }
}
