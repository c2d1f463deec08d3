/*
 * StreamOpener that opens a named classpath resource. When the resource is missing, it logs a
 * warning and returns null.
 */
package app.resources;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.metadata.StreamOpener;

public final class ResourceStreamOpener implements StreamOpener {
    public static final Logger logger = Logger.getLogger(ResourceStreamOpener.class.getName());

    @Override
    public final InputStream openStream(String resourceName) {
        // Class.getResourceAsStream resolves a name without a leading slash relative to this
        // class's package, app/resources.
        InputStream resourceAsStream = ResourceStreamOpener.class.getResourceAsStream(resourceName);
        if (resourceAsStream == null) {
            logger.log(Level.WARNING, "File " + resourceName + " not found");
        }
        return resourceAsStream;
    }
}
