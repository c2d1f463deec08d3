/*
 * Cache key that wraps one non-null object and takes its disk key, equality and hash from that
 * object.
 */
package app.signature;

import java.security.MessageDigest;

import app.cache.CacheKey;
import app.util.Preconditions;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object obj) {
        Preconditions.checkNotNull(obj, "Argument must not be null");
        this.object = obj;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest input is the object's toString bytes in CacheKey.CHARSET. Two objects that
        // are not equal but print the same text therefore share a disk key.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    /**
     * Keys are equal only when both wrap objects that are equal to each other.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    public final int hashCode() {
        return this.object.hashCode();
    }

    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
