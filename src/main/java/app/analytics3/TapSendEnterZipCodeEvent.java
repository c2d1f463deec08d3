/*
 * A parameterless event tap_send_enterZipCode with defaultList tags, used through EVENT.
 */
package app.analytics3;

// tap_send_enterZipCode
public final class TapSendEnterZipCodeEvent extends NoParamEventType {

    public static final TapSendEnterZipCodeEvent EVENT = new TapSendEnterZipCodeEvent("tap_send_enterZipCode");

    public TapSendEnterZipCodeEvent(final String name) {
        super(name);
    }
}
