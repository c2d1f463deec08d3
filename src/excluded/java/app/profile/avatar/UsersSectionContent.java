/*
 * Composable content for the tagged-users section in two variants, chosen by constructor. The
 * constructor taking a Function0 payload gives variant 1: a column with a header titled from
 * R.string.tag_users_title, header actions built from loading and the payload, and a divider. The
 * constructor taking a ReadableState gives variant 0: a size-16 DividerComposable while loading,
 * otherwise IntentHelper.render with the state's Boolean and the action. The payload is cast
 * according to the variant, so each constructor works only with its own branch.
 */
package app.profile.avatar;

import app.tagusers.ActionLambda;
import app.ui.compose.Components;

import com.bralador.bralador.R;

import composable.ComposableLambdas;
import composable.LambdaHolder;
import composable.LocalMap;

import intents.IntentHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.ArrangementCompanion;
import layout.ColumnHelper;
import layout.ColumnPolicy;
import layout.LayoutModifiers;

import material.DividerComposable;

import node.ComposeNode;
import node.NodeFactory;
import node.NodeSetters;

import resources.Strings;

import runtime.ComposeHelpers;
import runtime.ComposerApi;
import runtime.ComposerCore;
import runtime.ReadableState;

import theme.Palette;

import ui.Alignments;
import ui.Modifier2;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;

public final class UsersSectionContent implements Function2 {
    public final int variant;
    public final Function0 action;
    public final boolean loading;
    /**
     * Typed as Object because it holds a Function0 for variant 1 and a ReadableState for variant
     * 0.
     */
    public final Object payload;

    public UsersSectionContent(Function0 action, boolean loading, Function0 payload) {
        variant = 1;
        this.action = action;
        this.loading = loading;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object payload = this.payload;
        boolean loading = this.loading;
        switch (variant) {
            case 0:
                {
                    // Valid only for variant 0, whose constructor stores a ReadableState; any
                    // other payload type would fail this cast.
                    ReadableState state = (ReadableState) payload;
                    ComposerApi composerApi = (ComposerApi) o;
                    int intValue = (Integer) o1;
                    // Skipping follows the same rule as the other content lambdas: only a value of
                    // 2 in the low two bits lets the composer skip.
                    boolean changed = (intValue & 3) != 2;
                    int i = 1 & intValue;
                    ComposerCore composer = (ComposerCore) composerApi;
                    if (composer.shouldExecute(i, changed)) {
                        // The two branches use separate replace groups with distinct keys, so
                        // switching between loading and loaded replaces the slot contents instead
                        // of reusing the other branch's state.
                        if (loading) {
                            composer.startReplaceGroup(-2050452559);
                            DividerComposable.show(LayoutModifiers.size(modifier, 16), 0L, 0.0F, 0L, 0, 0.0F,
                                    composer, 6, 62);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-2050330233);
                            // The state is read during composition and unboxed to the Boolean that
                            // render receives; the action is passed as its callback.
                            IntentHelper.render(null, (Boolean) state.getValue(), null, this.action, composer, 0);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 function = (Function0) payload;
                    ComposerApi composerApi = (ComposerApi) o;
                    int intValue = (Integer) o1;
                    boolean changed = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerCore composer = (ComposerCore) composerApi;
                    if (composer.shouldExecute(i, changed)) {
                        // A column with top arrangement and start alignment; the node is created
                        // or reused and then configured in the same setter order as the other
                        // columns here.
                        ColumnPolicy columnPolicy = ColumnHelper.measurePolicy(ArrangementCompanion.TOP,
                                Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
                        ComposeNode.COMPANION.getClass();
                        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
                        ComposeHelpers.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
                        ComposeHelpers.setKeyHash(composer, hashCode, NodeSetters.SET_KEY_HASH);
                        ComposeHelpers.applyDeferred(composer, NodeSetters.APPLY_DEFERRED);
                        ComposeHelpers.set(composer, materialized, NodeSetters.SET_MODIFIER);
                        String title = Strings.get(composer, R.string.tag_users_title);
                        // Header actions are remembered under a fixed key and built from the
                        // loading flag and the Function0 payload.
                        LambdaHolder actions = ComposableLambdas.remember(-2003783680,
                                new ActionLambda(loading, function, 0, (byte) 0), composer);
                        // this.action goes to the header as a callback, next to the resolved title
                        // and the actions lambda.
                        Components.header(null, title, 0, null, 0L, false, this.action, actions, null, false, composer,
                                12582912, 829);
                        // A divider colored with Palette.divider sits under the header, and the
                        // column is closed right after it.
                        Components.divider(0.0F, 48, 5, Palette.divider, composer, null);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public UsersSectionContent(boolean loading, Function0 action, ReadableState payload) {
        variant = 0;
        this.loading = loading;
        this.action = action;
        this.payload = payload;
    }
}
