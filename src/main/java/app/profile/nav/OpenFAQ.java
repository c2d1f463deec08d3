/*
 * Navigation event carrying the FAQ page URL to open, with value equality on that URL.
 */
package app.profile.nav;

import text.StringFormatter;

public final class OpenFAQ extends ProfileEvent {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String faqUrl;
    
    public OpenFAQ(@org.jetbrains.annotations.NotNull()
    java.lang.String faqUrl) {
        super();
        this.faqUrl = faqUrl;
    }
    
    /**
     * Null or another type gives false; two OpenFAQ events match when their faqUrl strings are
     * equal.
     */
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof OpenFAQ) {
                OpenFAQ other = (OpenFAQ) o;
                if (faqUrl.equals(other.faqUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    /**
     * Delegates to faqUrl, so equal events hash alike.
     */
    @java.lang.Override()
    public final int hashCode() {
        return faqUrl.hashCode();
    }
    
    /**
     * Formats through StringFormatter with the URL between prefix and parenthesis.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return StringFormatter.format("OpenFAQ(faqUrl=", faqUrl, ")");
    }
}
