/*
 * Records and reads a Throwable's suppressed exceptions, using the base class when the stored SDK
 * version is below 19 and the platform Throwable methods otherwise.
 */
package exceptions;

import java.util.Arrays;
import java.util.List;

import app.util.core.SuppressedExceptions;

public class SuppressedExceptionStrategy extends SuppressedExceptions {

    public SuppressedExceptionStrategy() {
        super(0);
    }

    @Override
    public final void addSuppressed(final Throwable throwable, final Throwable exception) {
        // A null sdkVersion counts as 19 or higher, so the Throwable's own method is used.
        final Integer sdkVersion = FontCallback.sdkVersion;
        // Below API 19 the base implementation is used.
        if (sdkVersion != null && sdkVersion < 19) {
            super.addSuppressed(throwable, exception);
        }
        else {
            throwable.addSuppressed(exception);
        }
    }

    @Override
    public final List getSuppressed(final Throwable throwable) {
        final Integer sdkVersion = FontCallback.sdkVersion;
        if (sdkVersion != null && sdkVersion < 19) {
            return super.getSuppressed(throwable);
        }
        final Throwable[] suppressed = throwable.getSuppressed();
        // Arrays.asList returns a fixed-size list over that array, so adding to it throws.
        final List thtOvrd = Arrays.asList(suppressed);
        return thtOvrd;
    }

    public SuppressedExceptionStrategy(final int unused) {
        super(0);
    }

}
