package selfmanaged;

/**
 * An analytics actor that keeps the user properties itself (it is given them through
 * setUserProperties), so it receives events without the properties merged in.
 */
public interface SelfManagedPropsActor {
}
