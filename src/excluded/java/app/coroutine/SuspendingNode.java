/*
 * Modifier node that answers position requests with an intersection of provided bounds and a
 * coordinator's bounds, but only after it has been measured. awaitPosition runs a
 * UserLookupCoroutine in mode 0, which launches two child jobs over this node, the caller's
 * coordinator and the bounds provider. resolveBoundsIfAttached turns those inputs into a
 * rectangle. The attached flag, set by onMeasure, is the shared state that gates it.
 */
package app.coroutine;

import app.continuations.BoundsProvider;
import app.wiring.DelegateNode;
import app.wiring.ScreenParams;

import continuation.BaseContinuation;

import coroutine.SuspendState;

import coroutines.CoroutineLauncher;

import geometry.LayoutBounds;

import kotlin.Unit;

import layout.MeasureSpec;

import modifier.ModifierNode;

import node.MeasureObserver;
import node.NodeCoordinator;
import node.UiNodeOps;

import position.SuspendingPositionListener;

public final class SuspendingNode extends ModifierNode
        implements SuspendingPositionListener, MeasureObserver {

    public DelegateNode delegate;

    /**
     * Starts false, and in this class only onMeasure sets it, to true.
     */
    public boolean attached;

    /**
     * Returns null if the node is detached, has not been measured, the observer's node is
     * detached, or the provider yields null; otherwise intersects the provider's bounds with the
     * rectangle that measuredCoordinator.localBoundsOf gives for the observer coordinator.
     */
    public final static LayoutBounds resolveBoundsIfAttached(
            SuspendingNode node, NodeCoordinator observerCoordinator, BoundsProvider boundsProvider) {

        boolean nodeAttached = node.isAttached;
        if (nodeAttached) {
            if (node.attached == false) return null;

            NodeCoordinator measuredCoordinator = UiNodeOps.coordinatorOf(node);
            boolean observerAttached = observerCoordinator.getNode().isAttached;

            NodeCoordinator coordinator = null;
            if (observerAttached) {
                coordinator = observerCoordinator;
            }

            if (coordinator == null) {
                return null;
            }

            LayoutBounds localBounds = (LayoutBounds) boundsProvider.invoke();
            if (localBounds != null) {
                return localBounds.intersect(measuredCoordinator.localBoundsOf(coordinator, false).toRect());
            }
        }

        return null;
    }

    @Override
    public final Object awaitPosition(NodeCoordinator coordinator, BoundsProvider boundsProvider, BaseContinuation continuation) {

        ScreenParams params = new ScreenParams(this, coordinator, boundsProvider, 7);
        Object result = CoroutineLauncher.runSuspend(
                new UserLookupCoroutine(this, coordinator, boundsProvider, params, null, 0),
                continuation);

        // A suspended run is handed back unchanged so the caller resumes later; any other outcome
        // is reported as Unit, and the job the run returned is dropped.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.a;
    }

    @Override
    public final void onMeasure(MeasureSpec measureSpec) {
        this.attached = true;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
