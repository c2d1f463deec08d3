/*
 * Adds time-based expiry to the set-based version. An object counts as expired when its cache date
 * is older than expirationTime or when it has been explicitly marked. A mark only takes effect
 * once the object is older than minExpirationTime. Stamping an expiration date records the current
 * server time and removes any mark.
 */
package com.bralador.bralador.managers.store.impls;

import com.bralador.bralador.managers.interfaces.DateManager;
import com.bralador.bralador.managers.store.interfaces.Expirable;
import com.bralador.bralador.managers.store.interfaces.ExpirationIdentifier;

import org.joda.time.DateTime;

public class TimeDifferenceExpirationIdentifier extends ListExpirationIdentifier implements ExpirationIdentifier {

    private static final String TAG = "TimeDifferenceExpirationIdentifier";
    private long expirationTime;
    private long minExpirationTime;
    private final DateManager dateManager;

    public TimeDifferenceExpirationIdentifier(DateManager dateManager, long expirationTime, long minExpirationTime) {
        this.dateManager = dateManager;
        this.expirationTime = expirationTime;
        this.minExpirationTime = minExpirationTime;
    }

    @Override
    public boolean isExpired(Expirable object) {
        return isExpiredByTime(object, expirationTime) || super.isExpired(object);
    }

    private boolean isExpiredByTime(Expirable object, long expirationTime) {
        DateTime cacheDate = dateManager.inputToDateTime(object.getCacheDate());
        DateTime nowDate = dateManager.inputToDateTime(dateManager.nowInServerDateFormat());

        // A cache date that yields no DateTime is treated as expired.
        if (cacheDate == null) {
            return true;
        }

        long diff = nowDate.getMillis() - cacheDate.getMillis();
        // An age equal to the limit still counts as fresh. For example, with a limit of 60000 ms,
        // an age of 60000 is valid and an age of 60001 is expired.
        return !(diff <= expirationTime);
    }

    @Override
    public void setExpirationDate(Expirable object) {
        object.setCacheDate(dateManager.nowInServerDateFormat());
        clearExpired(object);
    }

    @Override
    public void expire(Expirable object) {
        // Only mark as expired once the minimum expiration time has passed
        if (isExpiredByTime(object, minExpirationTime)) {
            super.expire(object);
        }
    }

    @Override
    public void clearExpired(Expirable value) {
        super.clearExpired(value);
    }
}
