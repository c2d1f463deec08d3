/*
 * Reads a list of metadata records from a serialized stream by letting RoomSurvey.readExternal
 * fill a list attached to it. A null stream gives an empty list. An IOException or an empty result
 * becomes an IllegalStateException. After the null check, the finally block closes the object
 * stream or, if that was never created, the raw stream, and only logs close errors.
 */
package io.metadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.sync2.RoomSurvey;

public final class MetadataReader {

    public static final Logger logger = Logger.getLogger(MetadataReader.class.getName());

    public static List readMetadata(InputStream inputStream) {
        if (inputStream == null) {
            return Collections.emptyList();
        }

        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(inputStream);
            RoomSurvey spMetadata = new RoomSurvey();
            // The list is attached before readExternal runs and returned as is, so the result is
            // whatever this same list holds afterwards.
            List fileMetadata = new ArrayList();
            spMetadata.metadataList = fileMetadata;
            spMetadata.readExternal(objectInputStream);
            if (fileMetadata.isEmpty()) {
                // Not caught by the IOException handler below, so it reaches the caller after the
                // finally block has closed the stream.
                throw new IllegalStateException("Empty metadata");
            }
            return fileMetadata;
        } catch (IOException e) {
            throw new IllegalStateException("Unable to parse metadata file", e);
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            } else {
                // objectInputStream is still null only if its constructor threw, for example on a
                // bad stream header, so the raw stream is closed directly.
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            }
        }
    }
}
