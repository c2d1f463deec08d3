/*
 * Names the kinds of search result rows. Each constant's string equals its own name, and fromName
 * maps a server string back to a constant.
 */
package com.bralador.bralador.fragments.search;

public enum SearchResultType {

    USER("USER"),
    CHAT("CHAT"),
    CHAT_MESSAGE("CHAT_MESSAGE"),
    TITLE("TITLE"),
    FOOTER("FOOTER"),
    GROUP("GROUP"),
    AUTO_COMPLETE_FIRST_ROW("AUTO_COMPLETE_FIRST_ROW");

    String name;

    SearchResultType(String name) {
        this.name = name;
    }

    public static SearchResultType fromName(String name) {
        for (SearchResultType t : values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return USER;
    }
}
