/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer, returning Unit. The FilterItem constructor sets kind 0 and keeps a FilterItem,
 * Modifier2, long and Function0. The String constructor sets kind 1 and keeps a String, Modifier2,
 * FontFamilyHolder and long. invoke switches on kind to choose the call.
 */
package app.ui.functions;

import compose.ComposeHelpers;

import compose.Composer;

import app.events2.AppUtils;

import app.tagusers.FilterItem;

import com.bumptech.glide.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.Modifier2;

import text.FontFamilyHolder;

public final class CallbackInvoker implements Function2 {
    /**
     * Set only by which constructor runs. invoke treats 0 as the FilterItem call and any other
     * value as the text call.
     */
    public final int kind;
    public final Object target;
    public final Modifier2 pageProvider;
    public final long timestamp;
    public final Object payload;

    public CallbackInvoker(FilterItem filterItem, Modifier2 modifier2, long j, Function0 function0, int i) {
        this.kind = 0;
        this.target = filterItem;
        this.pageProvider = modifier2;
        this.timestamp = j;
        this.payload = function0;
    }

    // Re-invokes the composable this instance was created for.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                FilterItem filterItem = (FilterItem) this.target;
                Function0 function0 = (Function0) this.payload;
                // The second argument must be a non-null Integer. Its value is only null-checked,
                // and fixed change flags are passed instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                c_2.d(filterItem, this.pageProvider, this.timestamp, function0, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String str = (String) this.target;
                FontFamilyHolder fontFamilyHolder = (FontFamilyHolder) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppUtils.renderText(str, this.pageProvider, fontFamilyHolder, this.timestamp, composer2, ComposeHelpers.updateChangedFlags(3073));
                return Unit.INSTANCE;
        }
    }

    public CallbackInvoker(String str, Modifier2 modifier2, FontFamilyHolder fontFamilyHolder, long j, int i) {
        this.kind = 1;
        this.target = str;
        this.pageProvider = modifier2;
        this.payload = fontFamilyHolder;
        this.timestamp = j;
    }
}
