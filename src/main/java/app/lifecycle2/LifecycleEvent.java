/*
 * Three distinct marker instances; since equals is not overridden, they compare by identity.
 */
package app.lifecycle2;

public final class LifecycleEvent
{
	public static final LifecycleEvent FOREGROUND = new LifecycleEvent();
	public static final LifecycleEvent BACKGROUND = new LifecycleEvent();
	public static final LifecycleEvent IDLE = new LifecycleEvent();
}
