/*
 * Single-method callback asking the listener to switch to the screen with an int type.
 */
package com.bralador.bralador.interfaces;

public interface SwitchToScreenListener {
    void switchToScreen(int type);
}
