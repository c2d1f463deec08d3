/*
 * Stand-in for com.cloudinary.android.MediaManager (Cloudinary Android SDK). The served SDK sends uploads
 * through WorkManager to Cloudinary's service with no setting for another endpoint; this one posts them
 * (multipart, the upload API's fields) to "<upload_prefix>/v1_1/<cloud_name>/<resource_type>/upload", where
 * upload_prefix is the init config's "upload_prefix" or else the system property "stubs.cloudinary.upload_prefix"
 * (the stub server's base URL). URL building is handed on to the served cloudinary-core.
 */
package com.cloudinary.android;

import android.content.Context;
import android.net.Uri;

import com.cloudinary.Cloudinary;
import com.cloudinary.Url;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MediaManager {
    public static final String UPLOAD_PREFIX_PROPERTY = "stubs.cloudinary.upload_prefix";
    private static MediaManager instance;

    private final Context context;
    private final Map<String, Object> config;
    private final Cloudinary cloudinary;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "MediaManager-upload");
        t.setDaemon(true);
        return t;
    });
    private final OkHttpClient http = new OkHttpClient();

    private MediaManager(Context context, Map config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = new HashMap<>();
        if (config != null) {
            for (Object key : config.keySet()) this.config.put(String.valueOf(key), config.get(key));
        }
        this.cloudinary = new Cloudinary(this.config);
    }

    /** A second init (a new Application in the same process, as under Robolectric) replaces the first. */
    public static synchronized void init(Context context, Map config) {
        instance = new MediaManager(context, config);
    }

    public static synchronized MediaManager get() {
        if (instance == null) throw new IllegalStateException("Must call init() before accessing Cloudinary.");
        return instance;
    }

    public Url url() {
        return cloudinary.url();
    }

    public UploadRequest upload(String filePath) {
        return new UploadRequest(this, new Source(new File(filePath), null));
    }

    public UploadRequest upload(Uri uri) {
        return new UploadRequest(this, new Source(null, uri));
    }

    String dispatch(Source source, Map<String, Object> options, UploadCallback callback) {
        String requestId = UUID.randomUUID().toString();
        executor.execute(() -> run(requestId, source, options, callback));
        return requestId;
    }

    private void run(String requestId, Source source, Map<String, Object> options, UploadCallback callback) {
        UploadCallback cb = callback != null ? callback : new Silent();
        cb.onStart(requestId);
        Object prefixSetting = config.get("upload_prefix");
        String prefix = prefixSetting != null ? prefixSetting.toString() : System.getProperty(UPLOAD_PREFIX_PROPERTY);
        if (prefix == null || prefix.isEmpty()) {
            cb.onError(requestId, new ErrorInfo(ErrorInfo.UNKNOWN_ERROR, "No upload endpoint set (" + UPLOAD_PREFIX_PROPERTY + ")"));
            return;
        }
        Object type = options.containsKey("resource_type") ? options.get("resource_type") : "image";
        String url = prefix.replaceAll("/+$", "") + "/v1_1/" + config.get("cloud_name") + "/" + type + "/upload";
        byte[] bytes;
        try {
            bytes = source.read(context);
        } catch (IOException | RuntimeException e) {
            cb.onError(requestId, new ErrorInfo(ErrorInfo.PREPROCESS_ERROR, "Cannot read the file: " + e.getMessage()));
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : options.entrySet()) {
            if (e.getValue() != null && !"resource_type".equals(e.getKey())) form.addFormDataPart(e.getKey(), e.getValue().toString());
        }
        form.addFormDataPart("file", source.name(), RequestBody.create(bytes, MediaType.parse("application/octet-stream")));
        try (Response response = http.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                cb.onError(requestId, new ErrorInfo(ErrorInfo.UNKNOWN_ERROR, "HTTP " + response.code() + ": " + body));
                return;
            }
            // This stub reports progress only once, after the server has accepted the whole
            // upload, with both counts equal to the file's size; the Cloudinary SDK reports
            // progress while the bytes are sent.
            cb.onProgress(requestId, bytes.length, bytes.length);
            Map result = new Gson().fromJson(body, Map.class);
            cb.onSuccess(requestId, result);
        } catch (IOException | RuntimeException e) {
            cb.onError(requestId, new ErrorInfo(ErrorInfo.NETWORK_ERROR, String.valueOf(e.getMessage())));
        }
    }

    static final class Source {
        private final File file;
        private final Uri uri;

        Source(File file, Uri uri) {
            this.file = file;
            this.uri = uri;
        }

        String name() {
            return file != null ? file.getName() : String.valueOf(uri.getLastPathSegment());
        }

        byte[] read(Context context) throws IOException {
            if (file != null) return java.nio.file.Files.readAllBytes(file.toPath());
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) throw new IOException("No content for " + uri);
                return in.readAllBytes();
            }
        }
    }

    private static final class Silent implements UploadCallback {
        @Override public void onStart(String requestId) { }
        @Override public void onProgress(String requestId, long bytes, long totalBytes) { }
        @Override public void onSuccess(String requestId, Map resultData) { }
        @Override public void onError(String requestId, ErrorInfo error) { }
        @Override public void onReschedule(String requestId, ErrorInfo error) { }
    }
}
