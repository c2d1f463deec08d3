/*
 * Prepares data for the insurance selection screen. The constructor maps each InsuranceCompany to
 * an InsuranceUiData with its id and name, then emits the mapped list and the promoted company,
 * which may be null, into two channels exposed through wrappers. Before that it logs a screen
 * event that records whether a promoted company exists.
 */
package insurance;

import androidx.lifecycle.y1_2;

import flow.ChannelWrapper;
import flow.MutableFlow;
import flow.RepositoryFactory;

import com.bralador.bralador.managers.server.bralador.InsuranceCompany;
import com.bralador.bralador.managers.server.bralador.PromotedInsuranceCompany;

import app.feature.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.z_2;

import app.analytics.events.RegistrationInsuranceScreen;
import analytics.AnalyticsManager;
import analytics.EventSink;

public final class InsuranceSelectionViewModel extends y1_2 {
    public final MutableFlow listChannel;
    public final ChannelWrapper listFlow;
    public final MutableFlow promotedChannel;
    public final ChannelWrapper promotedFlow;
    public final SingleLiveEvent pendingEvents;

    public InsuranceSelectionViewModel(ArrayList list, PromotedInsuranceCompany company, EventSink analytics) {
        // The list is required, and a null list throws NullPointerException; the company may be
        // null.
        list.getClass();
        analytics.getClass();
        this.pendingEvents = new SingleLiveEvent();
        this.listChannel = RepositoryFactory.createChannel(1, 0, null, 6);
        this.listFlow = new ChannelWrapper(this.listChannel);
        this.promotedChannel = RepositoryFactory.createChannel(1, 0, null, 6);
        this.promotedFlow = new ChannelWrapper(this.promotedChannel);
        // The event's flag is true exactly when a promoted company was passed.
        RegistrationInsuranceScreen screen = new RegistrationInsuranceScreen(company != null);
        ((AnalyticsManager) analytics).logEventWithProperties(screen);
        // Order is preserved, so row i shows company i. An empty list emits an empty row list.
        ArrayList items = new ArrayList<>(z_2.n(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            InsuranceCompany insurance = (InsuranceCompany) it.next();
            items.add(new InsuranceUiData(insurance.getId(), insurance.getName()));
        }
        // The rows are emitted first and the promoted company second, both during construction.
        this.listChannel.emit(items);
        this.promotedChannel.emit(company);
    }
}
