/*
 * Memberless marker type; SearchActionHandler kind 5 casts through it.
 */
package com.bralador.bralador.fragments.search;

public interface SearchScreenContext {}
