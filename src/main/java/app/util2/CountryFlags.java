package app.util2;

import com.bralador.bralador.utils.KotlinStringExtensionsKt;

/** Country-flag helpers the models call. */
public final class CountryFlags {

    private CountryFlags() {
    }

    /** The emoji flag of a two-letter country code, e.g. "us". */
    public static String flagFor(String countryCode) {
        return KotlinStringExtensionsKt.countryCodeToEmojiFlag(countryCode);
    }
}
