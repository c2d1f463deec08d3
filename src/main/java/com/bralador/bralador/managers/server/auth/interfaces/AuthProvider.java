/*
 * Enumerates sign-in providers, each carrying a provider id string, a display-style name and an
 * analytics label, and maps id strings back to constants.
 */
package com.bralador.bralador.managers.server.auth.interfaces;

public enum AuthProvider {

    NONE("", "", ""),
    CUSTOM_TOKEN("auth0", "CustomToken", "auth0"),
    PASSWORD("password", "Email", "email"),
    FACEBOOK("facebook.com", "Facebook", "facebook"),
    GOOGLE("google.com", "Google", "google"),
    PHONE("phone", "Phone", "phone"),
    FIREBASE("firebase", "Firebase", "firebase");

    public String provider;
    public String normalizedName;
    public String analyticsName;

    AuthProvider(String provider, String normalizedName, String analyticsName) {
        this.provider = provider;
        this.normalizedName = normalizedName;
        this.analyticsName = analyticsName;
    }

    /**
     * Scans constants in declaration order for an exact, case-sensitive id match; null or
     * unmatched input gives NONE, e.g. "google.com" yields GOOGLE while "Google.com" yields NONE.
     */
    public static AuthProvider from(String provider) {
        if (provider == null) return NONE;
        for (AuthProvider p : AuthProvider.values()) {
            if (provider.equals(p.provider)) {
                return p;
            }
        }

        return NONE;
    }
}
