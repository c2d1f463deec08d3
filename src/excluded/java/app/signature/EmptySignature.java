/*
 * Singleton cache key, shared through INSTANCE, that writes no bytes to the disk cache digest.
 */
package app.signature;

import java.security.MessageDigest;

import app.cache.CacheKey;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * Leaves the digest as it is, so adding this key changes no combined key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public final String toString() {
        return "EmptySignature";
    }
}
