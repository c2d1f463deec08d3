/*
 * Holds navigation state seeded with an OnBoardingDto that sets only false and a MainScreen on the
 * HOME tab, and exposes it through a SharedFlowWrapper.
 */
package app.onboarding;

import androidx.lifecycle.y1_2;

import app.deeplink.MainScreen;
import app.dto.challenge.OnBoardingDto;

import com.bralador.bralador.activities.MainNavActivity;

import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;

public final class MainNavViewModel extends y1_2 {
    public final MutableLiveState mutableState = RepositoryFactory.create(new OnBoardingDto(
            null, null, null, false, new MainScreen(MainNavActivity.MainTab.HOME), null, null, null));
    /**
     * This initialiser reads mutableState, so that field must stay declared above it.
     */
    public final SharedFlowWrapper state = new SharedFlowWrapper(mutableState);
}
