package app.chat6;

import com.bralador.bralador.network.response.RateUsData;

/**
 * A rate-us request that the notification handler puts on its live event for the started
 * activity to show (read by DialogLiveDataObserver).
 */
public final class RateUsEvent {
    public final RateUsData data;

    public RateUsEvent(RateUsData data) {
        this.data = data;
    }
}
