/*
 * Integer view-type codes for search list rows, numbered 0 through 4.
 */
package com.bralador.bralador.fragments.search;

public interface SearchTypesConst {
    int ViewType_Title = 0;
    int ViewType_User = 1;
    int ViewType_Message = 2;
    int ViewType_Group = 3;
    int ViewType_My_Conversation = 4;
}
