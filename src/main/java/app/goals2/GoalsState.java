/*
 * Abstract root of the goals screen states; GoalsStateCollector tells them apart with instanceof.
 */
package app.goals2;

public abstract class GoalsState {}
