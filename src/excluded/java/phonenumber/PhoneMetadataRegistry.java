/*
 * Holds a MetadataReader and a MetadataResource for the phone-number metadata resource path. The
 * constructor creates MetadataResource objects for the short-number and alternate-formats paths.
 * It also creates ImageUploadTask instances over IndexedProvider 14 and 13, and five
 * ConcurrentHashMaps.
 */
package phonenumber;

import java.util.concurrent.ConcurrentHashMap;

import sa.ImageUploadTask;

import tq.StreamOpener;

import app.resources.MetadataReader;
import app.resources.ResourceStreamOpener;

import xq.MetadataResource;

public final class PhoneMetadataRegistry
{
    public final MetadataReader metadataLoader = new MetadataReader();
    public final MetadataResource phoneNumberMetadataResource = new MetadataResource("/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto");

    static {
        // Loading the class constructs one instance, backed by a ResourceStreamOpener.
        new PhoneMetadataRegistry(new ResourceStreamOpener());
    }

    public PhoneMetadataRegistry(StreamOpener metadataSource)
    {
        new MetadataResource("/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto");
        new MetadataResource("/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto");
        new ImageUploadTask(new v9.IndexedProvider(14));
        new ImageUploadTask(new v9.IndexedProvider(13));
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        new ConcurrentHashMap();
    }
}
