package app.ui.functions;

import graphics.Color2;

import theme.ColorPalette;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new Color2 on every call. Kind 0 uses the primary pair, and any other kind value falls
 * back to the secondary pair.
 */
public final class LazyDpSupplier implements Function0 {
    public final int kind;
    public final boolean useFirst;

    public LazyDpSupplier(boolean z, int i) {
        this.kind = i;
        this.useFirst = z;
    }

    // Each kind picks one of two palette colors depending on the flag.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new Color2(useFirst ? ColorPalette.primaryOn : ColorPalette.primaryOff);
            default:
                return new Color2(useFirst ? ColorPalette.secondaryOn : ColorPalette.secondaryOff);
        }
    }
}
