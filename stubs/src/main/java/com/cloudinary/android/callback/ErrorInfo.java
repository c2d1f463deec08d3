/*
 * Stand-in for com.cloudinary.android.callback.ErrorInfo (Cloudinary Android SDK, stood in: see MediaManager).
 */
package com.cloudinary.android.callback;

public class ErrorInfo {
    public static final int UNKNOWN_ERROR = 0;
    public static final int NETWORK_ERROR = 4;
    public static final int REQUEST_CANCELLED = 8;
    public static final int PREPROCESS_ERROR = 13;

    private final int code;
    private final String description;

    public ErrorInfo(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" + code + ", " + description + "}";
    }
}
