/*
 * Common base type for the recommendations bar's navigation outcomes; it has no members.
 */
package app.recommendations.bar;

public abstract class NavigationEvent {}
