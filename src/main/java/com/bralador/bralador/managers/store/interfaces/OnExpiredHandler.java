/*
 * Callback that is handed an object that has expired.
 */
package com.bralador.bralador.managers.store.interfaces;

public interface OnExpiredHandler<T> {
    void onExpired(T expired);
}
