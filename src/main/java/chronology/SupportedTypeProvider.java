/*
 * Reports the class of input objects that a converter accepts.
 */
package chronology;

public interface SupportedTypeProvider {

    Class getSupportedType();

}
