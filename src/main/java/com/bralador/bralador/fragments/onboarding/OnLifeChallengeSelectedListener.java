/*
 * Callback that reports a chosen LifeChallengeItem together with the View tied to the choice.
 */
package com.bralador.bralador.fragments.onboarding;

import android.view.View;

import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;

public interface OnLifeChallengeSelectedListener {
    void onLifeChallengeSelected(LifeChallengeItem lifeChallenge, View view);
}
