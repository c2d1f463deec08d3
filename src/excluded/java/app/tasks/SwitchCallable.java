/*
 * Wraps one of several blocking operations as a Callable for whatever runs it. kind chooses the
 * operation and payload is its single input, cast to the type that operation needs.
 */
package app.tasks;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import decoding.InputStreamDecoder;

public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object payload;

    public SwitchCallable(Object param, int kind) {
        this.kind = kind;
        this.payload = param;
    }

    // Runs the deferred task selected by kind on the given payload.
    @Override
    public final Object call() throws FirebaseInstallationsException, IOException {
        switch (kind) {
            case 0:
                // kind 0 opens a MediaCodec by the name of the given codec info, which can throw
                // IOException.
                return MediaCodec.createByCodecName(((MediaCodecInfo) payload).getName());
            case 1:
                return CrashlyticsCore.b((CrashlyticsCore) payload);
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) payload);
            default:
                // Any kind other than 0, 1 or 2 decodes the payload, which must then be a
                // ByteArrayInputStream.
                return InputStreamDecoder.decode(null, (ByteArrayInputStream) payload);
        }
    }
}
