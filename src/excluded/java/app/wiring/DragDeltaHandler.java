/*
 * Function1 whose invoke does one of three jobs chosen by kind. Kind 0 moves a FlingState forward
 * by one frame and passes the change in its value to a callback. Kind 1 draws the content, then
 * draws a brush shape shifted sideways and turned 45 degrees. Any other kind covers the scope with
 * an overlay colour and draws a rounded outline around a rectangle read from two MutableStates.
 * The meaning of state, offset and other depends on kind, so each case casts them differently.
 */
package app.wiring;

import animation.Vector1;
import app.analytics3.Utils2;
import app.events2.AppHelpers;
import canvas.DrawContext;
import app.ui.dimens.Dimens;
import drawing.CanvasDrawScope;
import drawing.DrawScope;
import graphics.Brush;
import graphics.PaintStyle;
import graphics.Path;
import graphics.Paths;
import graphics.Strokes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import math.IntSizeUtils;
import nodes.LayoutDrawScope;
import runtime.MutableState;
import runtime.State;
import transform.DrawTransform;
import typography.AppColors;
import units.Duration;
import units.SizeValue;

public final class DragDeltaHandler implements Function1 {

    public final int kind;
    public final Object state;
    public final float offset;
    public final Object other;

    public DragDeltaHandler(float f, Object obj, Object obj2, int i) {
        this.kind = i;
        this.offset = f;
        this.state = obj;
        this.other = obj2;
    }

    /**
     * Always builds kind 0: the state is the fling, offset divides the elapsed time, and other is
     * the callback that receives each frame's change.
     */
    public DragDeltaHandler(FlingState flingState, float f, Function1 function1) {
        this.kind = 0;
        this.state = flingState;
        this.offset = f;
        this.other = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                FlingState flingState = (FlingState) state;
                Function1 block = (Function1) other;
                // The argument is a frame timestamp in nanoseconds; lastFrameTime holds
                // Long.MIN_VALUE until the first frame arrives.
                long j = (Long) obj;
                if (flingState.lastFrameTime == Long.MIN_VALUE) {
                    // Seeding with the first timestamp gives an elapsed time of zero on that
                    // frame, so the value does not jump.
                    flingState.lastFrameTime = j;
                }
                float e;
                // Each frame restarts the animation from the current value toward zero, carrying
                // the saved velocity. v is therefore the time into that fresh run.
                Vector1 a = new Vector1(e = flingState.value);
                float newOffset = offset;
                Vector1 zero = FlingState.ZERO_VELOCITY;
                // With no speed factor the whole animation duration is used
                long v = newOffset == 0.0F
                        ? flingState.animation.durationNanos(new Vector1(e), zero, flingState.velocity)
                        : IntSizeUtils.roundToLong((j - flingState.lastFrameTime) / newOffset);
                float c = ((Vector1) flingState.animation.valueFromNanos(v, a, zero, flingState.velocity)).value;
                flingState.velocity = (Vector1) flingState.animation.velocityFromNanos(v, a, zero, flingState.velocity);
                flingState.lastFrameTime = j;
                // The delta is taken before value is overwritten. Example: value 100 moving to 80
                // hands the callback 20, which is positive while the value falls toward zero.
                float d = flingState.value - c;
                flingState.value = c;
                block.invoke(d);
                return Unit.INSTANCE;
            }
            case 1: {
                float intensityScale = offset;
                Brush brush = (Brush) state;
                PaintStyle paint = (PaintStyle) other;
                LayoutDrawScope u = (LayoutDrawScope) obj;
                // Content is drawn first so the brush shape lands on top of it.
                u.drawContent();
                CanvasDrawScope b = u.canvasScope;
                DrawContext t = b.drawContext;
                long invoke = t.getSize();
                // The canvas is saved before the transform is changed. The finally block restores
                // it even if drawShape throws, so later drawing is not left translated or rotated.
                t.getCanvas().save();
                try {
                    DrawTransform transform = (DrawTransform) t.transform;
                    // The shape moves horizontally by offset before the 45 degree rotation is
                    // applied.
                    transform.translate(intensityScale, 0.0F);
                    transform.rotate(45.0F, 0L);
                    b.drawShape(brush, paint);
                } finally {
                    Utils2.restoreCanvas(t, invoke);
                }
                return Unit.INSTANCE;
            }
            default: {
                State position = (MutableState) state;
                State size = (MutableState) other;
                DrawScope scope = (DrawScope) obj;
                DrawScope.drawRectDefault(scope, AppColors.OVERLAY, 0L, 0L, 0.0F, null, 126);
                Path path = Paths.create();
                // The position packs x in the high 32 bits and y in the low 32 bits. The size uses
                // the same layout for width and height.
                float x = (int) (((Duration) position.getValue()).packed >> 32);
                float e = Dimens.padding;
                // The box grows by the padding on every side and moves up by offset. Example:
                // position (10,20), size (30,40), padding 4 px and offset 5 give left 6, top 11,
                // right 44, bottom 59.
                float left = x - scope.toPx(e);
                float y = (int) (((Duration) position.getValue()).packed & 0xffffffffL);
                float shift = offset;
                float top = y - shift - scope.toPx(e);
                float rightEdge = (int) (((Duration) position.getValue()).packed >> 32)
                        + (int) (((SizeValue) size.getValue()).packed >> 32);
                float right = scope.toPx(e) + rightEdge;
                float bottomEdge = (int) (((Duration) position.getValue()).packed & 0xffffffffL)
                        + (int) (((SizeValue) size.getValue()).packed & 0xffffffffL) - shift;
                float bottom = scope.toPx(e) + bottomEdge;
                float radius = scope.toPx(Dimens.cornerRadius);
                // Both corner radii are packed into one long
                Path.addRoundRect(path,
                        AppHelpers.createCornerRadius(left, top, right, bottom,
                        (long) Float.floatToRawIntBits(radius) << 32 | 0xffffffffL & Float.floatToRawIntBits(radius)));
                DrawScope.drawPathDefault(scope, path, Strokes.DEFAULT, null, 28);
                return Unit.INSTANCE;
            }
        }
    }
}
