/*
 * Final pair of a Context and a zzdj with value equality. equals compares against any zzda through
 * its zza() and zzb() accessors, and hashCode mixes both parts' hashes. toString labels the two
 * parts as context and hermeticFileOverrides.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import app.analytics3.Utils2;

final class zzcd extends zzda {
    private final Context zza;
    private final zzdj zzb;

    public zzcd(Context context, zzdj hermeticFileOverrides) {
        this.zza = context;
        this.zzb = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Checking the base type lets another zzda subclass compare equal when its accessors
        // return equal values.
        if (!(obj instanceof zzda)) {
            return false;
        }
        zzda flagsContextBase = (zzda) obj;
        return this.zza.equals(flagsContextBase.zza()) && this.zzb.equals(flagsContextBase.zzb());
    }

    @Override
    public final int hashCode() {
        // The context hash is XORed with 1000003 and multiplied before the overrides hash is mixed
        // in; int overflow simply wraps.
        return ((this.zza.hashCode() ^ 1000003) * 1000003) ^ this.zzb.hashCode();
    }

    @Override
    public final String toString() {
        String contextText = this.zza.toString();
        String overridesText = this.zzb.toString();
        return Utils2.concat("FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText, "}");
    }

    @Override
    public final Context zza() {
        return this.zza;
    }

    @Override
    public final zzdj zzb() {
        return this.zzb;
    }
}
