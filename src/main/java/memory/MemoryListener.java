package memory;

/**
 * Told when the system runs low on memory or asks the process to trim it.
 */
public interface MemoryListener {

    void onLowMemory();
}
