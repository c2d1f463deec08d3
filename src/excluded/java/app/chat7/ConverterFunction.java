/*
 * Packs many small one-argument conversions into a single Function1, with kind picking one of the
 * cases 0 to 28 or the default branch. Each branch casts its argument to the type it expects, so a
 * value of another type throws ClassCastException. The branches share no state. Some compute a
 * value, such as a Context one wrapper deeper, a view's parent or a view tag; others only touch
 * the argument and return Unit.
 */
package app.chat7;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConverterFunction implements Function1 {

    // Selects which conversion this instance performs
    public final int kind;

    /**
     * kind is set here and never changes, so one instance always runs the same branch.
     */
    public ConverterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List<?> itemList = (List) obj;

                // Lists of zero, one or two items give 8; lists of three or more give 0.
                return itemList.size() <= 2 ? 8 : 0;

            case 1:
                android.content.DialogInterface dialogInterface = (DialogInterface) obj;

                return Unit.INSTANCE;

            case 2:
                uc.f_2 input = (uc.f_2) obj;

                // Overwrites the argument's a field with -1 and returns Unit; case 7 does the
                // same.
                input.a = -1;
                return Unit.INSTANCE;

            case 3:
                Long longValue = (Long) obj;

                longValue.longValue();
                return Unit.INSTANCE;

            case 4:
                List<Object> objectList = (List) obj;

                return Unit.INSTANCE;

            case 5:
                e3.i_2 state = (e3.i_2) obj;
                return Unit.INSTANCE;

            case 6:
                app.communityfeed.CommunityFeedPostMessageUI postMessage = (app.communityfeed.CommunityFeedPostMessageUI) obj;
                return postMessage.postId;

            case 7:
                uc.f_2 secondInput = (uc.f_2) obj;

                secondInput.a = -1;
                return Unit.INSTANCE;

            case 8:
                return qr.e_2.b.c(2147418112) + 65536;

            case 9:
                // True only for a null argument.
                return (obj == null) ? true : false;

            case 10:
                Context context = (Context) obj;
                // Unwraps a single layer: a wrapper around another wrapper returns the inner
                // wrapper, and a plain Context gives null. Cases 11 and 13 do the same.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;

            case 11:
                Context wrappedContext = (Context) obj;
                if (wrappedContext instanceof ContextWrapper) {
                    return ((ContextWrapper) wrappedContext).getBaseContext();
                }
                return null;

            case 12:
                ((m5.b_2) obj).getClass();
                return new v7.o_2();

            case 13:
                Context ctx = (Context) obj;
                ContextWrapper baseCtx = ctx instanceof ContextWrapper ? (ContextWrapper) obj : null;
                return (baseCtx != null) ? baseCtx.getBaseContext() : null;

            case 14:
                Context context2 = (Context) obj;
                // Returns the context itself when it is an Activity and null otherwise, without
                // unwrapping any wrappers.
                return (context2 instanceof Activity) ? (Activity) obj : null;

            case 15:
                v7.w_2 holder = (v7.w_2) obj;
                return holder.c;

            case 16:
                v7.w_2 holder2 = (v7.w_2) obj;
                return (holder2 instanceof v7.x_2) ? ((v7.x_2) holder2).i(((v7.x_2) holder2).i.b) : null;

            case 17:
                View view = (View) obj;
                ViewParent parent = view.getParent();
                // A view with no parent, or with a parent that is a ViewParent but not a View,
                // gives null.
                return parent instanceof View ? (View) parent : null;

            case 18:
                View viewWithTag = (View) obj;
                Object tagValue = viewWithTag.getTag(com.bralador.bralador.R.id.nav_controller_view_tag);
                v7.z_2 tagRef = null;
                // The tag may be held directly or through a WeakReference; a cleared reference, a
                // missing tag or a tag of another type gives null.
                if (tagValue instanceof WeakReference) {
                    tagRef = (v7.z_2) ((WeakReference) tagValue).get();
                } else if (tagValue instanceof v7.z_2) {
                    tagRef = (v7.z_2) tagValue;
                }
                return tagRef;

            case 19:
                v1.b_2 point = (v1.b_2) obj;
                long value = point.a;
                // The high 32 bits become the first float and the low 32 bits the second. The sign
                // bit of each half is masked off before the comparison with the fixed constant, so
                // a value that differs from it only in those two bits also returns w0.e0_2.a.
                return (value & 0x7fffffff7fffffffL) != 9205357640488583168L ? new x.m_2(Float.intBitsToFloat((int) (value >> 32)), Float.intBitsToFloat((int) (value & 0xFFFFFFFFL))) : w0.e0_2.a;

            case 20:
                x.m_2 vector = (x.m_2) obj;
                float xCoord = vector.a;
                float yCoord = vector.b;

                // Reverses the packing in case 19: x fills the high half and y the low half, so
                // 1.0f and 2.0f give 0x3F80000040000000. The mask on y keeps a negative y's sign
                // extension from overwriting x's bits, and using raw bits keeps NaN payloads
                // unchanged.
                long converted = ((long) Float.floatToRawIntBits(xCoord) << 32) | (Float.floatToRawIntBits(yCoord) & 0xFFFFFFFFL);
                return new v1.b_2(converted);

            case 21:
                e3.v_2 viewState = (e3.v_2) obj;
                return Unit.INSTANCE;

            case 22:
                p1.p_2 modifier = (p1.p_2) obj;
                float padding = ui.community.message.MessageItemKt.smallSpacing;
                return e0.c_2.A(z.o_2.e(modifier, padding, typography.AppColors.borderColor, k0.f_2.a(app.ui.dimens.Sizes.cornerRadius)), padding);

            case 23:
                tr.c_2 contextElement = (tr.c_2) obj;
                return gu.a_2.a(contextElement);

            case 24:
                x.i_2 contextElement2 = (x.i_2) obj;
                return Unit.INSTANCE;

            case 25:
                Function0 func = (Function0) obj;
                // Runs the supplied function for its side effect and discards what it returns.
                func.invoke();
                return Unit.INSTANCE;

            case 26:
                Float floatValue = (Float) obj;
                return new x.l_2(floatValue);

            case 27:
                Integer integerValue = (Integer) obj;
                return new x.l_2(integerValue);

            case 28:
                x.l_2 width = (x.l_2) obj;
                return (int) width.a;

            // Any kind outside 0 to 28, including a negative one, lands here.
            default:
                l3.f_2 config = (l3.f_2) obj;
                return new x.l_2(config.a);
        }
    }
}
