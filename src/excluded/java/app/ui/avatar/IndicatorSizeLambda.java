/*
 * Gives the target size of the online indicator dot, worked out from a width and whether the user
 * is online.
 */
package app.ui.avatar;

import kotlin.jvm.functions.Function0;

import l3.f_2;

public final class IndicatorSizeLambda implements Function0 {
    public final boolean $online;
    public final float $noticeableIndicatorSizePx;

    public IndicatorSizeLambda(float noticeableIndicatorSizePx, boolean online) {
        this.$online = online;
        this.$noticeableIndicatorSizePx = noticeableIndicatorSizePx;
    }

    @Override
    public final Object invoke() {
        // Online gives a quarter of the width, for example 100 gives 25; offline gives 0, which
        // lets the dot shrink away.
        float size = this.$online ? this.$noticeableIndicatorSizePx * 0.25F : 0;
        return new f_2(size);
    }
}
