/*
 * Reports device and build facts: a persistent device id, the build environment, the OS release,
 * the default time zone and a fixed version code.
 */
package com.bralador.bralador.managers.diimpls;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.managers.interfaces.ApplicationManager;

import java.util.TimeZone;

public class ApplicationManagerImpl implements ApplicationManager, EventSender, Constants {

    private Context context;
    private final static String DEVICE_UID = "DeviceUniqueId";
    private final SharedPreferences preferences;

    public ApplicationManagerImpl(Context context) {
        this.context = context.getApplicationContext();
        preferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized String getDeviceUniqueId() {
        String uniqueID = preferences.getString(DEVICE_UID, null);
        if (uniqueID != null) {
            return uniqueID;
        }
        uniqueID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // apply writes to disk asynchronously, but the in-memory preference value is visible to
        // the next call at once.
        preferences.edit().putString(DEVICE_UID, uniqueID).apply();

        return uniqueID;
    }

    @Override
    public String getBuildEnvironment() {
        return "release";
    }

    @Override
    public String getPlatformVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceTimeZone() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public int getApplicationVersionCode() {
        return 10883;
    }
}
