/*
 * Enumerates the kinds of search rows, each paired with a string name that fromName maps back to
 * its constant.
 */
package com.bralador.bralador.fragments.search;

public enum SearchType {
    USER("USER"),
    CHAT("CHAT"),
    CHAT_MESSAGE("CHAT_MESSAGE"),
    TITLE("TITLE"),
    FOOTER("FOOTER"),
    GROUP("GROUP"),
    AUTO_COMPLETE_FIRST_ROW("AUTO_COMPLETE_FIRST_ROW");


    String name;

    SearchType(String name) {
        this.name = name;

    }

    /**
     * Matching is exact and case-sensitive; an unknown name, or null, falls through the loop and
     * yields USER.
     */
    public static SearchType fromName(String name) {
        for (SearchType searchType : values()){
            if (searchType.name.equals(name)){
                return searchType;
            }
        }
        return USER;
    }
}
