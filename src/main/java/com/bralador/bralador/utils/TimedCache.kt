/*
 * Size-bounded cache whose entries also expire by age. Values live in an Android LruCache, while a
 * parallel map records each key's insertion time.
 */
package com.bralador.bralador.utils

import android.util.LruCache
import java.util.concurrent.ConcurrentHashMap

class TimedCache<K,V>(maxSize: Int, private val expiryTimeInMillis: Long) {
    private val _lruCache = LruCache<K,V>(maxSize)
    private val _timeMap: MutableMap<K,Long> = ConcurrentHashMap()

    @Synchronized
    operator fun get(key: K): V? {
        // Turns the age limit into a cutoff timestamp: with an expiry of 60000 and now at 61000,
        // the cutoff is 1000, so an entry put at 1000 is still returned.
        return getIfNotExpired(key, System.currentTimeMillis() - expiryTimeInMillis)
    }

    @Synchronized
    fun getIfNotExpired(key: K, expiryTimeInMillis: Long): V? {
        if (!isValidKey(key)) return null
        val cachedTime = _timeMap[key]!!

        return if (cachedTime >= expiryTimeInMillis) _lruCache.get(key)
        else {
            remove(key)
            null
        }
    }

    /**
     * Null keys or values are ignored, and putting an existing key resets its timestamp.
     */
    @Synchronized fun put(key: K?, value: V?) {
        if (key == null || value == null) {
            return
        }
        _lruCache.put(key, value)
        _timeMap.put(key, System.currentTimeMillis())
    }

    operator fun set(key: K?, value: V?) = put(key, value)

    @Synchronized fun remove(key: K?) {
        if (key == null) {
            return
        }
        _lruCache.remove(key)
        _timeMap.remove(key)
    }

    @Synchronized fun clear() {
        _lruCache.evictAll()
        _timeMap.clear()
    }

    private fun isValidKey(key: K?): Boolean {
        return key != null && _timeMap.containsKey(key)
    }
}
