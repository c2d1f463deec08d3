/*
 * Lists the buddy helper flow states, each paired with a distinct integer from 1 to 10.
 */
package com.bralador.bralador.viewModels

enum class BuddyHelperStates(val value: Int) {
    INTRO(1),
    LOADING(2),
    NO_HELPER(3),
    HELPER_FOUND(4),
    INTRODUCE_YOURSELF(5),
    PAIRED_SUCCESSFULLY(6),
    SHOW_SKIP(7),
    PERFORM_SKIP(8),
    NO_HELPER_FOUND_NEXT(9),
    SELECT_EXPERIENCE(10);
}
