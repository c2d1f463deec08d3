package com.bralador.bralador.ui.aggregated_architecture.community.info;

import app.coroutines.FlowMapper;
import app.coroutines.SwitchFunction0;

import app.community.ui.CommunityInfoViewModel;
import app.community.ui.CommunityInfoContentLambda;
import app.community.ui.ViewModelResolver;
import app.community.ui.EffectHandler;

import android.os.Bundle;
import android.support.v4.media.session.b_2;

import androidx.lifecycle.p1_2;

import flow.c_2;
import flow.n0_2;
import flow.t0_2;
import flow.z0_2;

import compose.h_2;

import j1.e_2;

import app.theme2.BaseActivity;

import zq.j_2;
import zq.l_2;
import zq.m_2;

public final class CommunityInfoActivity extends BaseActivity {
    public static final int $stable = 0;
    public final Object viewModelLazy;

    public CommunityInfoActivity() {
        SwitchFunction0 switchFunction0 = new SwitchFunction0(this, 5);
        // SYNCHRONIZED lazy: the view model is created once, on the first getViewModel call.
        this.viewModelLazy = l_2.a(m_2.SYNCHRONIZED, new ViewModelResolver(0, this, switchFunction0));
    }

    public final CommunityInfoViewModel getViewModel() {
        return (CommunityInfoViewModel) ((j_2) this.viewModelLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        b_2.m(this, 2);
        h_2.a(this, new e_2(new CommunityInfoContentLambda(this, 0), true, -1392253175));
        // loadingState is collected against this activity's lifecycle.
        c_2 collected = p1_2.f(new t0_2(getViewModel().loadingState), getLifecycle());
        // Each emitted value goes to the effect handler bound to this activity.
        FlowMapper onEachFlow = new FlowMapper(new n0_2(collected, 0), new EffectHandler(this, null, 0), 3);
        // Collection runs in a scope tied to this activity's lifecycle.
        z0_2.t(onEachFlow, androidx.lifecycle.LifecycleKt.getCoroutineScope(getLifecycle()));
    }
}
