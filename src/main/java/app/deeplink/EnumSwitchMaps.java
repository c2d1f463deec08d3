/*
 * Empty abstract class with no members or behaviour.
 */
package app.deeplink;

public abstract class EnumSwitchMaps {}
