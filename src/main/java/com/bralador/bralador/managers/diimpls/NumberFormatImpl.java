/*
 * Turns counts into short display strings and chooses localized format strings from Context by
 * which counts are positive. Values above 1000 become whole thousands with a K suffix. The
 * reaction and reply counters also switch to K+ above 999000.
 */
package com.bralador.bralador.managers.diimpls;

import android.content.Context;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;

public class NumberFormatImpl implements NumberFormatter {

    @Override
    public String membersInGroupChat(int membersCount) {
        return isK(membersCount) ? getKString(membersCount) : getNumberString(membersCount);
    }

    @Override
    public String conversationsUnreadMessagesCount(int conversationsUnreadMessages) {
        // Counts above 20 are capped as "+20"; 20 itself and any smaller or negative value print
        // unchanged.
        return conversationsUnreadMessages > 20 ? "+20" : "" + conversationsUnreadMessages;
    }

    @Override
    public String youCanHelpAndCanHelpYouFormat(Context context, int canHelpYouNum, int youCanHelpNum) {
        String res;

        // When both counts are positive the combined format gets youCanHelpNum first and
        // canHelpYouNum second; when neither is positive the result is empty.
        if (youCanHelpNum > 0  && canHelpYouNum > 0) {
            res = context.getString(R.string.youcanhelp_and_canhelpyou_format, youCanHelpNum, canHelpYouNum);
        } else if (canHelpYouNum > 0) {
            res = context.getString(R.string.can_help_you_format, canHelpYouNum);
        } else if (youCanHelpNum > 0) {
            res = context.getString(R.string.you_can_help_format, youCanHelpNum);
        } else {
            res = "";
        }

        return res;
    }

    @Override
    public String profileExperienceSubtitle(Context context, int beenThere, int follow) {
        String res;
        if (beenThere > 0 && follow > 0) {
            res = context.getString(R.string.been_there_format, beenThere) + ", " + context.getString(R.string.follow_format, follow);
        }
        else if (beenThere > 0) {
            res = context.getString(R.string.been_there_format, beenThere);
        } else {
            // Any non-positive beenThere lands here, so the follow format is used even when follow
            // is 0 and the result is never empty.
            res = context.getString(R.string.follow_format, follow);

        }
        return res;
    }

    @Override
    public String reactionsCountFormat(ReactionCountByType reactionCountByType) {
        // Sums the three reaction fields in int arithmetic before formatting, e.g. 600 + 300 + 200
        // = 1100 gives "1K".
        return KPlusKNumber(
                reactionCountByType.beenThere +
                        reactionCountByType.heart +
                        reactionCountByType.lightBulb);
    }

    @Override
    public String reactionsTotalCount(int totalReactions) {
        return KPlusKNumber(totalReactions);
    }

    @Override
    public String replyCountOnMessage(Context context, int replyCount) {
        // Only exactly 1 takes the singular format, so 0 uses the plural one; the empty string
        // fills the format's second argument.
        int fmt = replyCount == 1 ? R.string.reply_count_singular_format :
                                       R.string.reply_count_plural_format;

        return context.getResources().getString(fmt, KPlusKNumber(replyCount), "");
    }

    @Override
    public String replyCountOnRootMessage(Context context, int replyCount) {
        // Same format choice and arguments as replyCountOnMessage.
        int fmt = replyCount == 1 ? R.string.reply_count_singular_format :
                R.string.reply_count_plural_format;

        return context.getResources().getString(fmt, KPlusKNumber(replyCount), "");
    }

    @Override
    public String reactionHeaderCount(int total) {
        // Uses K but never K+, so 1500000 shows "1500K".
        return KNumber(total);
    }

    private String KNumber(int num) {
        return isK(num) ? getKString(num) : getNumberString(num);
    }

    private String getNumberString(int num) {
        return "" + num;
    }

    private String getKString(int num) {
        // Integer division truncates, so 1999 gives "1K".
        return num / 1000 + "K";
    }

    private String getKPlusString(int num) {
        return num / 1000  + "K+";
    }

    private String KPlusKNumber(int num) {
        // K+ is tested first because every value above 999000 also passes isK; 999001 gives
        // "999K+".
        return isKPlus(num) ? getKPlusString(num) :
                isK(num) ? getKString(num) : getNumberString(num);
    }
    private boolean isK(int num) {
        // Strictly greater, so 1000 stays "1000" and 1001 becomes "1K".
        return num > 1000;
    }

    private boolean isKPlus(int num) {
        return num > 999 * 1000;
    }
}
