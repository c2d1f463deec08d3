/*
 * Memberless marker type; SearchActionHandler passes its class to dispatchToHost.
 */
package com.bralador.bralador.fragments.search;

public interface SearchPageHost {}
