/*
 * Empty marker interface that declares no methods.
 */
package com.bralador.bralador.fragments.search;

public abstract interface SearchEventTarget
{
}
