/*
 * Reads a list of MetadataRecord objects from a Java-serialized stream laid out as an int count
 * followed by that many records, each filled by readExternal. A null stream gives an empty list.
 * An empty result or any IOException becomes IllegalStateException. The stream is closed on both
 * success and failure, and errors while closing are only logged.
 */
package app.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.metadata.MetadataRecord;

public final class MetadataReader {
    public static final Logger logger = Logger.getLogger(MetadataReader.class.getName());

    public static List<MetadataRecord> readMetadata(InputStream inputStream) {
        if (inputStream == null) {
            return Collections.emptyList();
        }
        ObjectInputStream objectInputStream = null;
        List<MetadataRecord> list;
        try {
            try {
                objectInputStream = new ObjectInputStream(inputStream);
                list = new ArrayList<>();
                // The leading int is the record count. A count of zero or below skips the loop and
                // ends in the "Empty metadata" exception.
                int readInt = objectInputStream.readInt();
                for (int i = 0; i < readInt; i++) {
                    MetadataRecord metadataRecord = new MetadataRecord();
                    metadataRecord.readExternal(objectInputStream);
                    list.add(metadataRecord);
                }
                if (list.isEmpty()) {
                    throw new IllegalStateException("Empty metadata");
                }
            } catch (IOException e2) {
                // Wraps IOException from the header, the count or any record and keeps it as the
                // cause.
                throw new IllegalStateException("Unable to parse metadata file", e2);
            }
        } catch (Throwable th) {
            // On failure, the ObjectInputStream is closed if it was built, which also closes the
            // stream it wraps. If it is null, its constructor failed, so the raw input is closed
            // directly.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e3) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", e3);
                }
            } else {
                try {
                    inputStream.close();
                } catch (IOException e4) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", e4);
                }
            }
            // After cleanup, the original failure is rethrown unchanged.
            throw th;
        }
        // Success path: closing the ObjectInputStream also closes the caller's stream.
        try {
            objectInputStream.close();
        } catch (IOException e) {
            logger.log(Level.WARNING, "Error closing input stream (ignored)", e);
        }
        return list;
    }
}
