/*
 * Decides whether Expirable objects are expired and manages their date stamps and explicit marks.
 */
package com.bralador.bralador.managers.store.interfaces;

public interface ExpirationIdentifier {

    boolean isExpired(Expirable object);

    void setExpirationDate(Expirable object);

    void expire(Expirable object);

    void clearExpired(Expirable value);
}
