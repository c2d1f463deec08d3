/*
 * Single-method callback interface: implementers supply onLowMemory, which takes no arguments and
 * returns nothing.
 */
package com.bralador.bralador.core;

/**
 * 低内存的时候，会调用里面的函数
 */

public interface LowMemoryWarningListener {

    void onLowMemory();

}
