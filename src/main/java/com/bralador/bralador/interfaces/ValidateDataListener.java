/*
 * Single-method callback with no arguments or result, asking the listener to validate its data.
 */
package com.bralador.bralador.interfaces;

public interface ValidateDataListener {
    void validateData();
}
