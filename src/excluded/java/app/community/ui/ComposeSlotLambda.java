/*
 * Packs up to four captured objects and a switchId into one two-argument Kotlin function, so
 * twelve different UI calls can each be passed around as a Function2. invoke casts the slots back
 * to the types the chosen target expects, casts its first argument as the composer, and returns
 * Unit.INSTANCE. Most branches forward straight to one target. Branch 0 draws a labeled button
 * with a nested content lambda. Branch 9 sets up a layout node inline, runs the stored content,
 * then hands a dismiss callback to the stored holder. Which slot holds which value differs per
 * branch and is fixed by the constructor used.
 */
package app.community.ui;

import app.midezo.progress.ProgressState;
import app.chat.rooms.RoomHeaderViews;
import app.communities2.CommunitiesScreens;
import app.communities2.CommunitiesUiState;
import app.communityfeed.CommunityFeedUIModel;
import app.events2.UiHelpers;
import app.feed.SessionUI;
import app.profile.avatar.PostComposables;
import app.ui.compose.Components;
import b1.e1_2;
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse;
import com.bralador.bralador.managers.server.users.models.User;
import flow.ContentSlot;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import m2.p0_2;
import jaldaza.MentorSessionsComposeKt;
import sections.ModifierExtensions;
import typography.TextStyles;
import util.date.DateFormatter;
import y0.o4_2;
import y0.q4_2;

public final class ComposeSlotLambda implements Function2 {
    /**
     * Values 0 to 10 have their own branches. Any other value, such as 11, reaches the RoomHeader
     * default.
     */
    public final int switchId;
    /**
     * The four slots are untyped and their meaning depends on the branch. For example, fourth is a
     * Function2 in branches 5 and 6, a String in branch 4, and a b1.e1_2 state in branches 0 and
     * 9.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Branch 10 layout: modifier goes to first and function0 to second, the reverse of their
     * argument order.
     */
    public ComposeSlotLambda(Function0 function0, p1.p_2 modifier, o3.w_2 properties, j1.e_2 composableLambda, int i) {
        this.switchId = 10;
        this.second = function0;
        this.first = modifier;
        this.third = properties;
        this.fourth = composableLambda;
    }

    /**
     * A slot holding the wrong type for its branch throws ClassCastException here, not when the
     * object was built.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                CommunityFeedUIModel communityFeedUIModel = (CommunityFeedUIModel) this.first;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                e1_2 mutableState = (e1_2) this.fourth;
                final b1.t_2 composer = (b1.t_2) obj;
                final int intValue = (Integer) obj2;
                // The second argument to S is false only when the low two bits equal 2, e.g. 2 or
                // 6, while 3 gives true. When S returns false, the button call is skipped and V is
                // called instead.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    String title;
                    // A null model and a model with a null title both give an empty title rather
                    // than failing.
                    if (communityFeedUIModel == null || (title = communityFeedUIModel.title) == null) {
                        title = "";
                    }
                    // The nested lambda is built under key 354882616. It captures the model (which
                    // may be null here), the third slot and the state, while the second slot goes
                    // to LabeledButton directly.
                    Components.LabeledButton(null, title, 0, TextStyles.bold18((o4_2) composer.j(q4_2.a)), 0L, false, function0,
                            j1.j_2.c(354882616, new ChatThreadInfo(communityFeedUIModel, function02, mutableState, 0), composer), null, false, composer, 12582912, 821);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ContentSlot contentSlot = (ContentSlot) this.first;
                Function0 function03 = (Function0) this.second;
                Function0 function04 = (Function0) this.third;
                Function0 function05 = (Function0) this.fourth;
                b1.o_2 composer2 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                // Branches 1 to 8 and the default pass a constant 1 to b1.j_2.E. Unlike
                // ComposeLambdaAdapter, this class keeps no code value to mix in.
                ModifierExtensions.SlotContent(contentSlot, function03, function04, function05, composer2, b1.j_2.E(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ProgressState progressState = (ProgressState) this.first;
                Function0 function06 = (Function0) this.second;
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                b1.o_2 composer3 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                ModifierExtensions.ProgressContent(progressState, function06, function0, function02, composer3, b1.j_2.E(1));
                return Unit.INSTANCE;
            }
            case 3: {
                p1.p_2 modifier = (p1.p_2) this.first;
                Function0 function07 = (Function0) this.second;
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                b1.o_2 composer4 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                PostComposables.PostSurface(modifier, function07, function0, function02, composer4, b1.j_2.E(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 function08 = (Function0) this.second;
                Function0 function09 = (Function0) this.third;
                // The strings come from first and fourth, but drawTwoButtons receives them after
                // the two Function0 slots.
                String str2 = (String) this.first;
                String str3 = (String) this.fourth;
                b1.o_2 composer5 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                UiHelpers.drawTwoButtons(function08, function09, str2, str3, composer5, b1.j_2.E(1));
                return Unit.INSTANCE;
            }
            case 5: {
                ContentSlot contentSlot = (ContentSlot) this.first;
                // Branches 5 and 6 read their Function2 from fourth but pass it second, matching
                // the six-argument constructor that stores it there.
                Function2 function2 = (Function2) this.fourth;
                Function0 function010 = (Function0) this.second;
                Function0 function0 = (Function0) this.third;
                b1.o_2 composer2 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                CommunitiesScreens.CommunitiesContent(contentSlot, function2, function010, function0, composer2, b1.j_2.E(1));
                return Unit.INSTANCE;
            }
            case 6: {
                CommunitiesUiState uiState = (CommunitiesUiState) this.first;
                Function2 function22 = (Function2) this.fourth;
                Function0 function011 = (Function0) this.second;
                Function0 function0 = (Function0) this.third;
                b1.o_2 composer3 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                CommunitiesScreens.CommunitiesState(uiState, function22, function011, function0, composer3, b1.j_2.E(1));
                return Unit.INSTANCE;
            }
            case 7: {
                List list = (List) this.first;
                final mr.n_2 itemContent = (mr.n_2) this.second;
                final DateFormatter dateFormatter = (DateFormatter) this.third;
                final p1.p_2 modifier = (p1.p_2) this.fourth;
                b1.o_2 composer5 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                MentorSessionsComposeKt.MentorSessionsList(list, itemContent, dateFormatter, modifier, composer5, b1.j_2.E(1));
                return Unit.INSTANCE;
            }
            case 8: {
                // Slot order differs from branch 7. Here first is the session, second the
                // formatter, third the modifier and fourth the item content.
                final SessionUI sessionUI = (SessionUI) this.first;
                final DateFormatter dateFormatter2 = (DateFormatter) this.second;
                final p1.p_2 modifier = (p1.p_2) this.third;
                final mr.n_2 itemContent = (mr.n_2) this.fourth;
                b1.o_2 composer6 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                MentorSessionsComposeKt.SessionDetails(sessionUI, dateFormatter2, modifier, itemContent, composer6, b1.j_2.E(1));
                return Unit.INSTANCE;
            }
            case 9: {
                p1.p_2 modifier = (p1.p_2) this.first;
                e1_2 mutableState = (e1_2) this.fourth;
                j1.e_2 composableLambda = (j1.e_2) this.second;
                final s0.c_2 holder = (s0.c_2) this.third;
                final b1.t_2 composer7 = (b1.t_2) obj;
                final int intValue2 = (Integer) obj2;
                // Same bit test as branch 0. When it fails, V is called and the whole node setup
                // is skipped.
                if (composer7.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // When P returns the very object b1.n_2.a, a new StepType over the state with
                    // tag 8 is built and given to l0. Any other result is used as the callback as
                    // is.
                    Object layoutCallback = composer7.P();
                    final b1.g_2 empty = b1.n_2.a;
                    if (layoutCallback == empty) {
                        layoutCallback = new StepType(mutableState, 8);
                        composer7.l0(layoutCallback);
                    }
                    // boxModifier wraps the first slot with that callback, and it is this modifier
                    // that gets materialized below.
                    p1.p_2 boxModifier = m2.x_2.m(modifier, (Function1) layoutCallback);
                    p0_2 measurePolicy = e0.p_2.d(p1.c_2.a, true);
                    int hashCode = Long.hashCode(composer7.T);
                    j1.i_2 localMap = composer7.l();
                    p1.p_2 materializedModifier = p1.a_2.c(composer7, boxModifier);
                    o2.e_2 nodeFactory = o2.f_2.b;
                    // Emits the box node and applies its measure policy, locals and modifier
                    composer7.e0();
                    // Chooses between k with the node factory and o0, depending on the composer's
                    // S field.
                    if (composer7.S) {
                        composer7.k(nodeFactory);
                    } else {
                        composer7.o0();
                    }
                    // Each setup value is bound with its own key from o2.f_2: measure policy under
                    // f, locals under e, the hash under g, then h, then the modifier under d.
                    b1.j_2.B(composer7, measurePolicy, o2.f_2.f);
                    b1.j_2.B(composer7, localMap, o2.f_2.e);
                    b1.j_2.t(composer7, hashCode, o2.f_2.g);
                    b1.j_2.x(composer7, o2.f_2.h);
                    b1.j_2.B(composer7, materializedModifier, o2.f_2.d);
                    // The content runs only after the node setup above, with 0 as its int
                    // argument.
                    composableLambda.invoke(composer7, Integer.valueOf(0));
                    Object onDismiss = composer7.P();
                    // Same P and l0 pattern as the layout callback, this time giving a
                    // GlobalHolder over the state with tag 9.
                    if (onDismiss == empty) {
                        onDismiss = new GlobalHolder(mutableState, 9);
                        composer7.l0(onDismiss);
                    }
                    // The holder receives the dismiss callback after the content has run, with 6
                    // as its int argument.
                    holder.b((Function0) onDismiss, composer7, 6);
                    composer7.p(true);
                } else {
                    composer7.V();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 function0 = (Function0) this.second;
                p1.p_2 modifier = (p1.p_2) this.first;
                o3.w_2 properties = (o3.w_2) this.third;
                j1.e_2 content = (j1.e_2) this.fourth;
                b1.o_2 composer2 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                // Passes 385 rather than 1 to b1.j_2.E, unlike the other forwarding branches.
                y0.a_2.a(function0, modifier, properties, content, composer2, b1.j_2.E(385));
                return Unit.INSTANCE;
            }
            // Reached for switchId 11 or any value outside 0 to 10.
            default: {
                b1.o_2 composer2 = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                RoomHeaderViews.RoomHeader((p1.p_2) this.first, (User) this.second, (RoomContextResponse) this.third, (Function1) this.fourth, composer2, b1.j_2.E(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Layout read by branches 5 and 6: the Function2 goes to fourth, and the two Function0 values
     * go to second and third.
     */
    public ComposeSlotLambda(Object obj, Function2 function2, Function0 function0, Function0 function02, int i, int i2) {
        this.switchId = i2;
        this.first = obj;
        this.fourth = function2;
        this.second = function0;
        this.third = function02;
    }

    /**
     * Branch 4 layout: the strings land in first and fourth, and the two Function0 values in
     * second and third.
     */
    public ComposeSlotLambda(Function0 function0, Function0 function02, String str, String str2, int i) {
        this.switchId = 4;
        this.second = function0;
        this.third = function02;
        this.first = str;
        this.fourth = str2;
    }

    /**
     * Stores the arguments in order, the layout that branches 1 to 3, 7, 8 and the default read.
     * i2 sets the branch.
     */
    public ComposeSlotLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.switchId = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Branch 9 layout: content goes to second, holder to third and the state to fourth.
     */
    public ComposeSlotLambda(p1.p_2 modifier, e1_2 mutableState, j1.e_2 composableLambda, s0.c_2 holder) {
        this.switchId = 9;
        this.first = modifier;
        this.fourth = mutableState;
        this.second = composableLambda;
        this.third = holder;
    }

    /**
     * Branch 0 layout, with the model in first and the state in fourth. The model may be null.
     */
    public ComposeSlotLambda(CommunityFeedUIModel communityFeedUIModel, Function0 function0, Function0 function02, e1_2 mutableState) {
        this.switchId = 0;
        this.first = communityFeedUIModel;
        this.second = function0;
        this.third = function02;
        this.fourth = mutableState;
    }
}
