/*
 * Holds one shared group of phone-number metadata helpers in INSTANCE: a MetadataReader, a
 * ResourceLoader and a ListRow for the phone-number metadata resource.
 */
package app.phone;

import resources.ListRow;

import app.ui.holder.TaggedHolder;

import java.util.concurrent.ConcurrentHashMap;

import io.metadata.MetadataReader;
import io.metadata.ResourceLoader;

import suppliers.IndexedSupplier;

public final class PhoneMetadataHolder {
    /**
     * INSTANCE is built at class initialization, and its constructor fills all three final fields.
     */
    public static final PhoneMetadataHolder INSTANCE = new PhoneMetadataHolder();
    public final MetadataReader shortNumberCache = new MetadataReader();
    public final ResourceLoader alternateFormatsCache = new ResourceLoader();
    public final ListRow phoneMetadataResource;

    public PhoneMetadataHolder() {
        // The resource path and 3 go to ListRow as given; this is the only field the constructor
        // body sets.
        this.phoneMetadataResource = new ListRow("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", 3);
        new TaggedHolder(new IndexedSupplier(3));
        new TaggedHolder(new IndexedSupplier(2));
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
