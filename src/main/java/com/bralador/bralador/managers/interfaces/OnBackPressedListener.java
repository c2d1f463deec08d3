/*
 * Lets a screen handle the back button; the boolean return tells the caller whether it was
 * handled.
 */
package com.bralador.bralador.managers.interfaces;

public interface OnBackPressedListener
{
	boolean onBackButtonPressed();
}
