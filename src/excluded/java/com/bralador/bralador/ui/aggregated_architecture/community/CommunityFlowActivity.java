package com.bralador.bralador.ui.aggregated_architecture.community;

import android.os.Bundle;
import android.support.v4.media.session.b_2;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralador.bralador.R;

import app.startup.MultiTaskHandler;

import kc.c0_2;

import app.callbacks4.MultiTaskFunction0;

import app.theme2.BaseActivity;

import u5.j_2;

import v7.a0_2;
import v7.x_2;
import v7.z_2;

import zq.l_2;
import zq.t_2;

public final class CommunityFlowActivity extends BaseActivity {
    public static final int $stable = 0;
    public final t_2 navViewModelLazy;

    public CommunityFlowActivity() {
        MultiTaskFunction0 multiTaskFunction0 = new MultiTaskFunction0(this, 11);
        // Built lazily; the first getValue in onCreate creates it.
        this.navViewModelLazy = l_2.b(multiTaskFunction0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        b_2.m(this, 2);
        View view = getLayoutInflater().inflate(R.layout.activity_community_flow, null, false);
        int navControllerId = R.id.fc_nav_controller_ACF;
        // A null lookup for the nav host id leads to the missing-view error below, named by
        // resource.
        if (c0_2.A(view, navControllerId) != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            setContentView(rootLayout);
            // True opens the community feed; false or an absent extra opens post creation.
            boolean booleanExtra = getIntent().getBooleanExtra("arg_use_community_chat_redesign", false);
            t_2 lazyNavController = this.navViewModelLazy;
            x_2 navGraph = ((a0_2) ((z_2) lazyNavController.getValue()).h.getValue()).b(R.navigation.create_post_message_nav_graph);
            j_2 graphState = navGraph.i;
            // The fragment id is applied to the graph before the graph is handed to the controller
            // below.
            if (booleanExtra) {
                graphState.o(R.id.fragment_community_feed);
            } else {
                graphState.o(R.id.fragment_create_post_message);
            }
            z_2 navController = (z_2) lazyNavController.getValue();
            Bundle extras = getIntent().getExtras();
            navController.getClass();
            // The graph goes in together with the launching intent's extras.
            navController.b.q(navGraph, extras);
            return;
        }
        MultiTaskHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(navControllerId)));
    }
}
