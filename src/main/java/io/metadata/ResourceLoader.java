package io.metadata;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceLoader {

    public static final Logger logger = Logger.getLogger(ResourceLoader.class.getName());

    /**
     * Open resource located in the same package as ResourceLoader class.
     *
     * @param filename given filename of resource to open
     * @return InputStream with opened resource or null if resource with given filename not found
     */
    public static InputStream openResourceStream(String filename) {
        // Class.getResourceAsStream resolves a relative name against this class's package. A
        // leading "/" resolves from the classpath root instead.
        InputStream inputStream = ResourceLoader.class.getResourceAsStream(filename);
        // A missing resource is logged and null is returned. The caller must handle null.
        if (inputStream == null) {
            logger.log(Level.WARNING, "File " + filename + " not found");
        }
        return inputStream;
    }
}
