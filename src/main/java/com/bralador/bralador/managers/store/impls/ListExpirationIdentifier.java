/*
 * Tracks expiry by set membership alone. Expire adds an object to a hash set and isExpired checks
 * for it, while setting an expiration date or clearing removes it. Lookups rely on the objects'
 * equals and hashCode.
 */
package com.bralador.bralador.managers.store.impls;

import com.bralador.bralador.managers.store.interfaces.Expirable;
import com.bralador.bralador.managers.store.interfaces.ExpirationIdentifier;

import java.util.HashSet;
import java.util.Set;

public class ListExpirationIdentifier implements ExpirationIdentifier {

    private Set<Expirable> expiredList = new HashSet<>();

    @Override
    public boolean isExpired(Expirable object) {
        return expiredList.contains(object);
    }

    @Override
    public void setExpirationDate(Expirable object) {
        clearExpired(object);
    }

    @Override
    public void expire(Expirable object) {
        expiredList.add(object);
    }

    @Override
    public void clearExpired(Expirable value) {
        expiredList.remove(value);
    }
}
