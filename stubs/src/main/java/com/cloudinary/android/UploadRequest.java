/*
 * Stand-in for com.cloudinary.android.UploadRequest (Cloudinary Android SDK, stood in: see MediaManager).
 */
package com.cloudinary.android;

import com.cloudinary.android.callback.UploadCallback;

import java.util.HashMap;
import java.util.Map;

public class UploadRequest {
    private final MediaManager manager;
    private final MediaManager.Source source;
    private final Map<String, Object> options = new HashMap<>();
    private UploadCallback callback;

    UploadRequest(MediaManager manager, MediaManager.Source source) {
        this.manager = manager;
        this.source = source;
    }

    public UploadRequest options(Map<String, Object> options) {
        this.options.putAll(options);
        return this;
    }

    public UploadRequest callback(UploadCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the upload in the background and returns its request id. */
    public String dispatch() {
        return manager.dispatch(source, new HashMap<>(options), callback);
    }
}
