/*
 * Declares only two constants, BACKGROUND and UI, with no other members.
 */
package app.threading2;

public enum ThreadMode {
    BACKGROUND, UI
}
