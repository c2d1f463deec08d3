/*
 * Contract for extracting tag words from a piece of text as strings.
 */
package com.bralador.bralador.managers.tags;

import java.util.List;

public interface TagFinder {

    List<String> getTagWords(String text);

}
