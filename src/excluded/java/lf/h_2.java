/*
 * Declares five constants, four FROM_ sources and UNSPECIFIED, with no other members.
 */
package lf;

public enum h_2 {
    FROM_NUMBER_WITH_PLUS_SIGN,
    FROM_NUMBER_WITH_IDD,
    FROM_NUMBER_WITHOUT_PLUS_SIGN,
    FROM_DEFAULT_COUNTRY,
    UNSPECIFIED
}
