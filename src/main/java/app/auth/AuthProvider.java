/*
 * Maps sign-in provider id strings to sign-in kinds, each carrying a display name and an analytics
 * name.
 */
package app.auth;

public enum AuthProvider {
    NONE("", "", ""),
    PASSWORD("password", "Email", "email"),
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
     * Exact, case-sensitive match on the id. For example, "google.com" gives GOOGLE, while
     * "Google" or null gives NONE.
     */
    public static AuthProvider from(String provider) {
        if (provider == null) return NONE;

        for (AuthProvider authProvider : AuthProvider.values()) {
            if (provider.equals(authProvider.provider)) 
                return authProvider;
        }
        return NONE;
    }
}
