/*
 * SpanTextView variant that first rewrites the text. For each span entry it finds the first
 * occurrence of its type's placeholder, or of the entry text when the type has none, replaces it
 * with the entry text and records a span there. The span is one character wide for icon types.
 * When a replacement changes the text length, spans already built that lie after it are shifted.
 * The rebuilt list then goes to SpanTextView.applySpans. Each constructor turns auto-linking off.
 */
package com.bralador.bralador.ui.views.customspantextview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Iterator;

public class PlaceholderSpanTextView extends SpanTextView {
    public PlaceholderSpanTextView(Context context) {
        super(context);
        setAutoLinkMask(0);
    }

    @Override // com.bralador.bralador.ui.views.customspantextview.SpanTextView
    public final void applySpans(String text, ArrayList entries) {
        int end;
        // With null or empty text neither this method nor the superclass touches the view, so the
        // previous text stays.
        if (text == null || text.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder(text);
        // The copy lets entries be swapped while the original list is iterated. Entries whose
        // placeholder or text is not found stay in it unchanged, with their old offsets.
        ArrayList updated = new ArrayList(entries);
        // Rebuilt entries with their current offsets and the entries they came from.
        ArrayList<SpannedText> built = new ArrayList<>();
        ArrayList<int[]> offsets = new ArrayList<>();
        ArrayList<SpannedText> sources = new ArrayList<>();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            SpannedText spanEntry = (SpannedText) it.next();
            SpanTextViewType linkType = spanEntry.getType();
            String entryText = spanEntry.getTextToSpan();
            // Locate the placeholder when the type has one, otherwise the entry text itself
            int index = linkType.getPlaceholder() != null ? sb.indexOf(linkType.getPlaceholder()) : sb.indexOf(entryText);
            if (index != -1) {
                if (linkType.getPlaceholder() != null) {
                    end = linkType.getPlaceholder().length() + index;
                } else {
                    end = entryText.length() + index;
                }
                SpannedText replacement = null;
                if (linkType.isIcon()) {
                    sb = sb.replace(index, end, entryText);
                    int iconRes = spanEntry.getIcon();
                    replacement = new SpannedText(index, index + 1, iconRes, linkType);
                } else {
                    sb = sb.replace(index, end, entryText);
                    replacement = new SpannedText(index, index + entryText.length(), entryText, linkType);
                }
                // Move spans built earlier that lie after the replaced range.
                int delta = entryText.length() - (end - index);
                for (int i = 0; delta != 0 && i < built.size(); i++) {
                    int[] o = offsets.get(i);
                    if (o[0] >= end) {
                        o[0] += delta;
                        o[1] += delta;
                        SpannedText src = sources.get(i);
                        SpannedText shifted = src.getType().isIcon()
                                ? new SpannedText(o[0], o[1], src.getIcon(), src.getType())
                                : new SpannedText(o[0], o[1], src.getTextToSpan(), src.getType());
                        updated.set(updated.indexOf(built.get(i)), shifted);
                        built.set(i, shifted);
                    }
                }
                updated.remove(spanEntry);
                updated.add(replacement);
                built.add(replacement);
                // For an icon the whole entry text is still inserted, but the recorded range
                // covers only its first character.
                offsets.add(new int[]{index, linkType.isIcon() ? index + 1 : index + entryText.length()});
                sources.add(spanEntry);
            }
        }
        super.applySpans(sb.toString(), updated);
    }

    public PlaceholderSpanTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setAutoLinkMask(0);
    }

    public PlaceholderSpanTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setAutoLinkMask(0);
    }
}
