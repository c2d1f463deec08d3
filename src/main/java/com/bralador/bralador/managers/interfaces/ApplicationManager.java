package com.bralador.bralador.managers.interfaces;

/**
 * Read-only device and app details. HeaderProvider receives this object when building request
 * headers.
 */
public interface ApplicationManager
{
	/**
	 * Returns device unique id
	 *
	 * @return String
	 */
	String getDeviceUniqueId();

	/**
	 * Returns installed application version number
	 *
	 * @return int
	 */
	int getApplicationVersionCode();

	/**
	 * Returns device time zone
	 *
	 * @return String
	 */
	String getDeviceTimeZone();

	/**
	 * Returns device OS version
	 *
	 * @return String
	 */
	String getPlatformVersion();

	String getBuildEnvironment();
}
