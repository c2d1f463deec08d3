package payload;

import java.util.List;

/**
 * Missing app model that parcel.ParcelCreator builds (kind 20) from two strings and a list of
 * strings; holds what it is given.
 */
public final class ParcelPayloadN {

    public final String firstText;
    public final String secondText;
    public final List<String> values;

    public ParcelPayloadN(String firstText, String secondText, List<String> values) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.values = values;
    }
}
