/*
 * A parameterless event view_enterZipCode with defaultList tags, used through EVENT.
 */
package app.analytics3;

// view_enterZipCode
public final class ViewEnterZipCodeEvent extends NoParamEventType {

    public static final ViewEnterZipCodeEvent EVENT = new ViewEnterZipCodeEvent("view_enterZipCode");

    public ViewEnterZipCodeEvent(final String name) {
        super(name);
    }
}
