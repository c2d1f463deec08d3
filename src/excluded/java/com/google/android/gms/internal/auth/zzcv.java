/*
 * Phenotype flag whose stored string becomes a Long; text that does not parse is logged under
 * "PhenotypeFlag" with the flag name and yields null.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

import textutil.EventParams;

final class zzcv extends zzdc {
    public zzcv(zzcz flagsConfig, String str, Long l, boolean z) {
        super(flagsConfig, str, l, true, null);
    }

    @Override
    public final Object zza(Object obj) {
        try {
            // "42" gives 42L, while "4.2", "" or null throw NumberFormatException, which is caught
            // below.
            return Long.parseLong((String) obj);
        } catch (NumberFormatException unused) {
            String str = this.zzc;
            StringBuilder message = EventParams.builderOf("Invalid long value for ", str, ": ");
            message.append((String) obj);
            Log.e("PhenotypeFlag", message.toString());
            return null;
        }
    }
}
