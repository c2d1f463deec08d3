/*
 * Empty interface with no members to implement.
 */
package com.bralador.bralador.ui.views;

public interface Marker {
}
