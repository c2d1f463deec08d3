/*
 * Packs many unrelated one-argument operations into one Function1 and chooses which to run by kind
 * in invoke. Some branches read a key from their argument, some reset fields on a TextFieldState,
 * and three run fixed SQL on conversations_ui_data_table through the u8 connection. The last six
 * turn a j0_2 selection into an e_2 command, or null when no target offset is found. Several
 * branches only cast their argument and return Unit. Any throwable raised in a branch leaves
 * through rethrow unchanged, without being wrapped.
 */
package app.tagusers;

import android.content.DialogInterface;

import community3.CommunityItem;
import app.community.CommunityItemKind;
import community3.CommunityUiModel;
import app.semantics.SemanticsLambda;
import app.feed.SessionUI;
import app.text.TextFieldState;

import com.bralador.bralador.R;

import e3.e_2;
import e3.v_2;

import g0.o_2;
import g0.u_2;

import app.dispatch2.y0_2;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import l0.t0_2;

import m2.c1_2;

import p1.p_2;

import app.selection.j0_2;

import z2.m0_2;

public final class DispatchFunction1 implements Function1 {
    /**
     * Values 0 to 28 each pick their own branch; any other value, negatives included, takes the
     * default branch.
     */
    public final int kind;

    public DispatchFunction1(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments are unused; this constructor always gives kind 5, whose branch returns Unit.
     */
    public DispatchFunction1(int variant, o_2 layoutInfo) {
        this.kind = 5;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            // Stays null unless a selection branch finds a target offset, so those branches return
            // null when there is none.
            e_2 command = null;
            switch (this.kind) {
                case 0: {
                    FilterItem item = (FilterItem) arg;
                    return item.kind;
                }
                case 1: {
                    FilterItem item = (FilterItem) arg;
                    return item.kind;
                }
                // Returns null for any argument, without casting it.
                case 2:
                    return null;
                case 3: {
                    c1_2 drawScope = (c1_2) arg;
                    return Unit.a;
                }
                case 4: {
                    List saved = (List) arg;
                    // Rebuilds a u_2 from a list whose first two elements are numbers; a list with
                    // fewer than two elements throws IndexOutOfBoundsException.
                    return new u_2(((Number) saved.get(0)).intValue(), ((Number) saved.get(1)).intValue());
                }
                case 5: {
                    y0_2 value = (y0_2) arg;
                    return Unit.a;
                }
                case 6: {
                    TextFieldState state = (TextFieldState) arg;
                    // Branch 17 does the same: cursor is set to -1.
                    state.cursor = -1;
                    return Unit.a;
                }
                case 7: {
                    CommunityItem community = (CommunityItem) arg;
                    // Chooses a key by type: a CommunityUiModel gives its id, a CommunityItemKind
                    // gives its ordinal boxed as Integer, and any other item gets a new random
                    // UUID that differs on every call.
                    if (community instanceof CommunityUiModel) {
                        return ((CommunityUiModel) community).id;
                    } else if (community instanceof CommunityItemKind) {
                        return Integer.valueOf(((CommunityItemKind) community).ordinal());
                    } else {
                        return UUID.randomUUID();
                    }
                }
                case 8: {
                    TextFieldState state = (TextFieldState) arg;
                    state.color = R.color.primary_light;
                    return Unit.a;
                }
                case 9: {
                    u8.a_2 connection = (u8.a_2) arg;
                    // The statement is closed in finally, so it is released even when Y throws.
                    u8.c_2 statement = connection.d0("DELETE FROM conversations_ui_data_table");
                    try {
                        statement.Y();
                    } finally {
                        statement.close();
                    }
                    return Unit.a;
                }
                case 10: {
                    u8.a_2 connection = (u8.a_2) arg;
                    u8.c_2 statement = connection.d0("SELECT COUNT('chatRoomId') FROM conversations_ui_data_table");
                    // Stays 0 when Y returns false, so a query that yields no row gives a count of
                    // 0.
                    int count = 0;
                    try {
                        if (statement.Y()) {
                            count = (int) statement.getLong(0);
                        }
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 11: {
                    u8.a_2 connection = (u8.a_2) arg;
                    // Same as branch 10, but counts only rows whose unreadMessagesCount is above
                    // 0.
                    u8.c_2 statement = connection.d0("SELECT COUNT('chatRoomId') FROM conversations_ui_data_table WHERE unreadMessagesCount > 0");
                    int count = 0;
                    try {
                        if (statement.Y()) {
                            count = (int) statement.getLong(0);
                        }
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 12: {
                    SessionUI session = (SessionUI) arg;
                    return session.sessionId;
                }
                case 13: {
                    p_2 modifier = (p_2) arg;
                    return e0.c_2.K(modifier, new SemanticsLambda(28));
                }
                case 14: {
                    String input = (String) arg;
                    // Upper-cases only the first char and keeps the rest, e.g. "abc" gives "Abc";
                    // an input of length 0 is returned as it is.
                    if (input.length() > 0) {
                        char first = input.charAt(0);
                        String rest = input.substring(1);
                        input = String.valueOf(Character.toUpperCase(first)) + rest;
                    }
                    return input;
                }
                case 15: {
                    char[] chars = (char[]) arg;
                    // requireNonNull throws NullPointerException for a null array before any
                    // String is built.
                    return new String(Objects.requireNonNull(chars));
                }
                case 16: {
                    MatchResult result = (MatchResult) arg;
                    return result.getValue();
                }
                case 17: {
                    TextFieldState state = (TextFieldState) arg;
                    state.cursor = -1;
                    return Unit.a;
                }
                case 18: {
                    DialogInterface dialog = (DialogInterface) arg;
                    return Unit.a;
                }
                case 19: {
                    m0_2 value = (m0_2) arg;
                    return Unit.a;
                }
                case 20: {
                    m0_2 value = (m0_2) arg;
                    return Unit.a;
                }
                case 21: {
                    c1_2 drawScope = (c1_2) arg;
                    return Unit.a;
                }
                case 22: {
                    c1_2 drawScope = (c1_2) arg;
                    return Unit.a;
                }
                case 23: {
                    v_2 value = (v_2) arg;
                    return Unit.a;
                }
                case 24: {
                    // Deletes back to the preceding character boundary
                    j0_2 selection = (j0_2) arg;
                    String text = selection.g.b;
                    // The low 32 bits of selection.f give the end offset used here and in every
                    // selection branch, e.g. f of 0x0000000300000007 gives end 7.
                    int end = (int) (selection.f & 0xffffffffL);
                    int precedingIndex;
                    // At offset 0 there is nothing before the end, so precedingIndex is -1 and no
                    // command is made.
                    if (end > 0) {
                        c5.j_2 breaker = t0_2.s();
                        // When t0_2.s() returns null, the fallback steps back one code point, so a
                        // surrogate pair counts as one step, e.g. "a" followed by a surrogate pair
                        // with end 3 gives 1.
                        if (breaker == null) {
                            precedingIndex = Character.offsetByCodePoints(text, end, -1);
                        } else {
                            precedingIndex = breaker.b(text, end - 1);
                            // A negative result from b also falls back to the code point step.
                            if (precedingIndex < 0) {
                                precedingIndex = Character.offsetByCodePoints(text, end, -1);
                            }
                        }
                    } else {
                        precedingIndex = -1;
                    }
                    if (precedingIndex != -1) {
                        // The first argument is the distance back from the end, e.g. end 7 and
                        // precedingIndex 5 give e_2(2, 0).
                        command = new e_2((int) (selection.f & 0xffffffffL) - precedingIndex, 0);
                    }
                    return command;
                }
                case 25: {
                    // Deletes forward to the following character boundary
                    j0_2 selection = (j0_2) arg;
                    String text = selection.g.b;
                    // A result of -1 leaves command null; otherwise the second argument is the
                    // distance forward, e.g. end 3 and followingIndex 5 give e_2(0, 2).
                    int followingIndex = t0_2.o((int) (selection.f & 0xffffffffL), text);
                    if (followingIndex != -1) {
                        command = new e_2(0, followingIndex - (int) (selection.f & 0xffffffffL));
                    }
                    return command;
                }
                case 26: {
                    j0_2 selection = (j0_2) arg;
                    // Branches 26 and 28 measure backward from the end to the Number from e or c,
                    // while 27 and the default measure forward to d or b; a null Number gives a
                    // null result.
                    Number index = selection.e();
                    if (index != null) {
                        command = new e_2((int) (selection.f & 0xffffffffL) - index.intValue(), 0);
                    }
                    return command;
                }
                case 27: {
                    j0_2 selection = (j0_2) arg;
                    Number index = selection.d();
                    if (index != null) {
                        command = new e_2(0, index.intValue() - (int) (selection.f & 0xffffffffL));
                    }
                    return command;
                }
                case 28: {
                    j0_2 selection = (j0_2) arg;
                    Number index = selection.c();
                    if (index != null) {
                        command = new e_2((int) (selection.f & 0xffffffffL) - index.intValue(), 0);
                    }
                    return command;
                }
                default: {
                    j0_2 selection = (j0_2) arg;
                    Number index = selection.b();
                    if (index != null) {
                        command = new e_2(0, index.intValue() - (int) (selection.f & 0xffffffffL));
                    }
                    return command;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached but lets the method end
            // without a return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the caught throwable, checked or not, is thrown
        // again as the same object.
        throw (T) thrown;
    }
}
