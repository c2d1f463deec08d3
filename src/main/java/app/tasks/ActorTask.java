package app.tasks;

import android.os.Bundle;

import com.bralador.bralador.core.datastructures.Consumer;

import analytics.AnalyticsEvent;
import analytics.AnalyticsManager;
import analytics2.AnalyticsModule;
import selfmanaged.SelfManagedPropsActor;

/**
 * One call of the analytics manager, handed to each registered actor in turn; kind says which.
 * 16: an AnalyticsEvent (second) under the name its type is sent as; 7: an event with the user
 * properties merged (second) and the same event without them (third); 8: user properties (second)
 * for a user id (third).
 */
public final class ActorTask implements Consumer<Object> {

    /**
     * Names that event types are sent under: the mapping every readable module shares.
     */
    private static final com.bralador.bralador.managers.analytics.base.AnalyticsModule EVENT_NAMES =
            new com.bralador.bralador.managers.analytics.base.AnalyticsModule() {
                @Override
                public void setCustomProperties(Bundle props, String userId, String email, String userName) {
                }

                @Override
                public void sendAnalyticsEvent(com.bralador.bralador.managers.analytics.AnalyticsEvent event) {
                }

                @Override
                public void sendAnalyticsEvent(com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType event) {
                }

                @Override
                public String getName() {
                    return "";
                }
            };

    public final int kind;
    public final AnalyticsManager manager;
    public final Object second;
    public final Object third;

    public ActorTask(int kind, AnalyticsManager manager, Object second) {
        this(manager, second, null, kind);
    }

    public ActorTask(AnalyticsManager manager, Object second, Object third, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.second = second;
        this.third = third;
    }

    @Override
    public void accept(Object value) {
        AnalyticsModule actor = (AnalyticsModule) value;
        switch (kind) {
            case 16: {
                AnalyticsEvent event = (AnalyticsEvent) second;
                // Each actor gets the same event object, named just before it is sent.
                event.eventName = EVENT_NAMES.getEventNameByType(event.type);
                actor.logEvent(event);
                manager.logger.debug("c", "Actor:" + actor.getName() + " sending " + event, new Throwable[0]);
                return;
            }
            case 7: {
                app.analytics3.AnalyticsEventType merged = (app.analytics3.AnalyticsEventType) second;
                app.analytics3.AnalyticsEventType original = (app.analytics3.AnalyticsEventType) third;
                // Only actors named in the event's tags get it.
                if (!merged.tags.contains(actor.getName())) {
                    return;
                }
                if (actor instanceof SelfManagedPropsActor) {
                    actor.logEventWithProperties(original);
                    manager.logger.debug("c", "Actor without super props:" + actor.getName() + " sending event: ["
                            + original.getClass().getSimpleName() + "]-[" + original.name + "] params: " + original.parameters, new Throwable[0]);
                } else {
                    actor.logEventWithProperties(merged);
                    manager.logger.debug("c", "Actor:" + actor.getName() + " sending event: ["
                            + merged.getClass().getSimpleName() + "]-[" + merged.name + "] params: " + merged.parameters, new Throwable[0]);
                }
                return;
            }
            default: {
                Bundle props = (Bundle) second;
                String userId = (String) third;
                // An actor that keeps the user properties itself gets them refreshed first.
                if (actor instanceof SelfManagedPropsActor) {
                    manager.addUserProperties();
                    actor.setUserProperties(manager.userProperties);
                }
                actor.identifyUser(props, userId);
                manager.logger.debug("c", "Actor:" + actor.getName() + " updated custom properties:" + props, new Throwable[0]);
            }
        }
    }
}
