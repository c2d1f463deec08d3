/*
 * Single callback for a tap asking to see all promoted users.
 */
package com.bralador.bralador.fragments.connections;

public interface SeeAllPromotedUsersClickedListener {
    void onSeeAllPromotedUsersClicked();
}
