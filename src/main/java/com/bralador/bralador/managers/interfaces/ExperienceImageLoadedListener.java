/*
 * Callback fired once an experience image has finished loading.
 */
package com.bralador.bralador.managers.interfaces;

public interface ExperienceImageLoadedListener
{
	void onExperienceImageLoaded();
}
