/*
 * Single-method callback with no arguments, used to request more helpers.
 */
package com.bralador.bralador.interfaces;

public interface LoadMoreHelpersListener {

    void onLoadMoreHelpers();
}
