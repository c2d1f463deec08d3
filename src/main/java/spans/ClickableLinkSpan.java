package spans;

import android.text.style.ClickableSpan;
import android.view.View;

import com.bralador.bralador.events.SpanTextClickListener;
import com.bralador.bralador.ui.views.customspantextview.SpanTextViewType;

/**
 * A clickable span of a span text view. Kind 0 is an HTML link whose url goes to onUrlClicked;
 * any other kind hands its text to the type's own click rule.
 */
public final class ClickableLinkSpan extends ClickableSpan {
    public final SpanTextClickListener listener;
    public final SpanTextViewType type;
    public final String data;
    public final int kind;

    public ClickableLinkSpan(SpanTextClickListener listener, SpanTextViewType type, String data, int kind) {
        this.listener = listener;
        this.type = type;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (kind == 0) {
            listener.onUrlClicked(data);
        } else {
            type.onClick(listener, data);
        }
    }
}
