/*
 * Contract for models that report whether they have an image and give tile and thumbnail image
 * strings.
 */
package com.bralador.bralador.managers.server.users.models;

public interface HasImage {

	boolean hasImage();

	String getTileImage();

	String getThumbnailImage();
}
