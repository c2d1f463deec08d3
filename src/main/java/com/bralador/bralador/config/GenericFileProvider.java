/*
 * Subclass of AndroidX FileProvider that adds no behaviour of its own.
 */
package com.bralador.bralador.config;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
