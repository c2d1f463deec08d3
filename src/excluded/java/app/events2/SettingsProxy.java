/*
 * Carries two non-null strings and two flags as the serialized form of a Settings2; readResolve
 * builds a fresh Settings2 from them when read back.
 */
package app.events2;

import java.io.Serializable;

import org.json.JSONException;

public final class SettingsProxy implements Serializable {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String first;
    public final String second;

    public SettingsProxy(String str, String str2, boolean z, boolean z2) {
        // getClass rejects a null string with NullPointerException.
        str.getClass();
        str2.getClass();
        this.first = str;
        this.second = str2;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    private final Object readResolve() throws JSONException {
        Object companion = Settings2.Companion;
        return new Settings2(this.first, this.second, this.firstFlag, this.secondFlag);
    }
}
