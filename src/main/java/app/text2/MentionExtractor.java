/*
 * Collects @-mentions from text. It first deletes e-mail addresses from a working copy so their @
 * is not read as a mention. It then repeatedly finds "@" followed by non-space characters, removes
 * each match and collects it. Null or empty input gives an empty list.
 */
package app.text2;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;

public final class MentionExtractor {

    public static List extractMentions(String str) {
        if (str != null && str.length() != 0) {
            StringBuilder sb2 = new StringBuilder(str);
            // Strip every e-mail address so none is taken for a mention
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(sb2);
            while (matcher.find()) {
                extractGroups(matcher, sb2);
                // The buffer was just edited, so the search restarts from the beginning; each pass
                // removes the match, which lets the loop end.
                matcher.reset();
            }
            ArrayList arrayList = new ArrayList();
            // For "hi @ann and @bo" the first match "@ann" is removed, leaving "hi  and @bo", and
            // then "@bo" is found, so the result is ["@ann", "@bo"].
            Matcher matcher2 = Pattern.compile("@([^ ]+)").matcher(sb2);
            while (matcher2.find()) {
                arrayList.addAll(extractGroups(matcher2, sb2));
                matcher2.reset();
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }

    public static ArrayList extractGroups(Matcher matcher, StringBuilder sb2) {
        ArrayList arrayList = new ArrayList();
        int groupCount = matcher.groupCount();
        // groupCount leaves out group 0, so with the one group of the mention pattern only index
        // 0, the whole match including "@", is taken.
        for (int index = 0; index < groupCount; index++) {
            String group = matcher.group(index);
            // The first occurrence of the matched text is removed, not the text at the match's own
            // position.
            int start = sb2.indexOf(group);
            sb2.replace(start, group.length() + start, "");
            arrayList.add(group);
        }
        return arrayList;
    }
}
