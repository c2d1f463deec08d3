/*
 * Single callback fired with the LifeChallengeItem that was tapped.
 */
package com.bralador.bralador.fragments.experiences;

import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;

public interface OnExperienceClicked {
    void onExperienceClicked(LifeChallengeItem experienceItem);
}
