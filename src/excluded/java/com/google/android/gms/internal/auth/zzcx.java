/*
 * Phenotype flag that parses its string as a Double, logging and returning null for text that is
 * not a number.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

import textutil.EventParams;

final class zzcx extends zzdc {
    public zzcx(zzcz flagsConfig, String str, Double d, boolean z) {
        super(flagsConfig, str, d, true, null);
    }

    @Override
    public final Object zza(Object obj) {
        try {
            // "1e3" gives 1000.0, and whitespace around the number is trimmed; a null string
            // throws NullPointerException, which this catch does not handle.
            return Double.parseDouble((String) obj);
        } catch (NumberFormatException unused) {
            String str = this.zzc;
            StringBuilder message = EventParams.builderOf("Invalid double value for ", str, ": ");
            message.append((String) obj);
            Log.e("PhenotypeFlag", message.toString());
            return null;
        }
    }
}
