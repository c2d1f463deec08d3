package app.chat7;

/**
 * Empty abstract type with no members, usable only through subclasses.
 */
public abstract class UiStateBase {
}
