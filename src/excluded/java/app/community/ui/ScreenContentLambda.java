/*
 * Holds nine values captured at construction and, when invoked with a composer and an Integer,
 * renders CommunityComponents.CommunityLeaveScreen1 with them. The fields are final and set once
 * in the constructor, so every invocation passes the same values.
 */
package app.community.ui;

import app.communityfeed.CommunityFeedUIModel;
import kotlinx.coroutines.flow.Flow;
import flow.SharedFlowWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import logging.LogFacade;

/**
 * Forwards all nine captured values, in constructor order, to CommunityLeaveScreen1. The trailing
 * int of the constructor is not stored.
 */
public final class ScreenContentLambda implements Function2 {
    public final LogFacade session;
    public final CommunityFeedUIModel room;
    public final Function0 onClick;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Flow chatState;
    public final SharedFlowWrapper contextState;
    public final Function2 content;

    /**
     * The four Function0 parameters share one type, so swapping two of them still compiles but
     * changes which callback the screen receives.
     */
    public ScreenContentLambda(LogFacade session, CommunityFeedUIModel communityFeedUIModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Flow flow, SharedFlowWrapper sharedFlowWrapper, Function2 function2, int i) {
        this.session = session;
        this.room = communityFeedUIModel;
        this.onClick = function0;
        this.onAction = function02;
        this.onDismiss = function03;
        this.onConfirm = function04;
        this.chatState = flow;
        this.contextState = sharedFlowWrapper;
        this.content = function2;
    }

    /**
     * The result is always Unit.INSTANCE; nothing returned by the screen call is passed back.
     */
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a b1.o_2, or this cast throws ClassCastException before the screen is
        // called.
        final b1.o_2 composer = (b1.o_2) obj;
        ((Integer) obj2).intValue();
        // E(1) is passed regardless of obj2, which is unboxed only to require a non-null Integer.
        int changed = b1.j_2.E(1);
        CommunityComponents.CommunityLeaveScreen1(session, room, onClick, onAction, onDismiss, onConfirm, chatState, contextState, content, composer, changed);
        return Unit.INSTANCE;
    }
}
