/*
 * Android permission names: the external-storage read permission as an array and the camera
 * permission as a single-element list.
 */
package app.permissions;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PermissionConstants {
    public static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE"};

    public static final List cameraPermissions = CollectionsKt.listOf("android.permission.CAMERA");
}
