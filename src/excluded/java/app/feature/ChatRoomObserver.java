/*
 * Ties query callbacks to a lifecycle scope. The constructor creates a flow and launches one task
 * on the scope through f0_2.A. Each j call launches a separate task that carries the query and
 * this observer.
 */
package app.feature;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.l0_2;

import app.community.ui.EffectHandler;
import app.coroutines.MultiStepSuspendLambda;

import flow.y0_2;
import flow.z0_2;

import evtanor.CollegeSelectionHandler;

import n.l2_2;

import xr.f0_2;

public final class ChatRoomObserver implements l2_2, l0_2 {
    public final h0_2 lifecycleScope;
    public final y0_2 queryChangeFlow;
    public final CollegeSelectionHandler roomRepository;

    public ChatRoomObserver(h0_2 lifecycleScope, CollegeSelectionHandler roomRepository) {
        this.lifecycleScope = lifecycleScope;
        this.roomRepository = roomRepository;
        this.queryChangeFlow = z0_2.b(1, 0, null, 6);
        f0_2.A(lifecycleScope, null, null, new MultiStepSuspendLambda(this, null, 27), 3);
    }

    @Override
    public final boolean j(String query) {
        query.getClass();
        EffectHandler handler = new EffectHandler(this, query, null, 12);
        f0_2.A(this.lifecycleScope, null, null, handler, 3);
        // Returns false for every query. m only null-checks its text, so only j starts any work.
        return false;
    }

    @Override
    public final void m(String newText) {
        newText.getClass();
    }
}
