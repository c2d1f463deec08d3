/*
 * Cache key that pairs an inner key with an integer version, so changing the version gives a
 * different disk key and breaks equality.
 */
package app.signature;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.cache.CacheKey;
import app.util.HashUtils;

public final class VersionedSignature implements CacheKey {
    public final int version;
    public final CacheKey signature;

    public VersionedSignature(int version, CacheKey signature) {
        this.version = version;
        this.signature = signature;
    }

    @Override 
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        signature.updateDiskCacheKey(messageDigest);
        // The version is appended after the inner key's bytes as four big-endian bytes (version 2
        // adds 00 00 00 02), so the order of these two updates is part of the key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj instanceof VersionedSignature) {
            VersionedSignature versionedSignature = (VersionedSignature) obj;
            // Both the version and the inner signature must match; a different version alone makes
            // the keys unequal.
            if (this.version == versionedSignature.version && this.signature.equals(versionedSignature.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        return HashUtils.hash(this.version, this.signature);
    }
}
