/*
 * An empty base class; the int constructor lets subclasses such as DurationArithmetic call
 * super(0).
 */
package time;

public class DurationBase
{
    public DurationBase() {}

    public DurationBase(int ignored) {}
}
