/*
 * Phenotype flag that turns a string into a Boolean by testing it against two patterns from zzcb:
 * a match on zzc means true and a match on zzd means false.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

import textutil.EventParams;

final class zzcw extends zzdc {
    public zzcw(zzcz flagsConfig, String str, Boolean bool, boolean z) {
        super(flagsConfig, str, bool, true, null);
    }

    @Override
    public final Object zza(Object obj) {
        // matches() needs the whole string to fit, and true is tested first, so a string matching
        // both gives TRUE; a null obj throws NullPointerException in matcher().
        if (zzcb.zzc.matcher((CharSequence) obj).matches()) {
            return Boolean.TRUE;
        }
        if (zzcb.zzd.matcher((CharSequence) obj).matches()) {
            return Boolean.FALSE;
        }
        String str = this.zzc;
        StringBuilder message = EventParams.builderOf("Invalid boolean value for ", str, ": ");
        message.append((String) obj);
        // Text that matches neither pattern is logged and gives null.
        Log.e("PhenotypeFlag", message.toString());
        return null;
    }
}
