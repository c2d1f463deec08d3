/*
 * Static helpers for validating email addresses, copying a Bundle into a map, building and
 * splitting lists, shortening strings, creating an image file and deciding how an edited text
 * field is sent.
 */
package com.bralador.bralador.core.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class Utils {

    public static boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Copies every key with its value unchanged. The values stay typed as Object.
     */
    public static HashMap<String,Object> convert(Bundle bundle) {
        HashMap<String, Object> parameters = new HashMap<>();
        Set<String> keys = bundle.keySet();
        for(String key : keys) {
            parameters.put(key,bundle.get(key));
        }
        return parameters;
    }

    public static <T> List<T> toList(T object) {
        List<T> result = new ArrayList<>();
        // A null object gives an empty list, not a list that holds null.
        if(object != null) result.add(object);
        return result;
    }

    public static String firstXLetters(String text, int numberOfLetters) {
        // Only text shorter than the limit is returned whole; other text is cut and gets "...".
        // With a limit of 3, hello gives hel..., and with a limit of 5 it gives hello... because
        // equal lengths are cut too.
        if(text.length() < numberOfLetters) {
            return text;
        }
        return text.substring(0, numberOfLetters).concat("...");
    }

    public static <T> List<T> toList(Set<T> object) {
        List<T> result = new ArrayList<>(object);

        return result;
    }

    public static File createImageFile(Context context) throws IOException {

        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file name is fixed, so every call points at the same file. createNewFile leaves an
        // existing file in place and returns false.
        File image = new File(storageDir + File.separator + "original" + ".jpg");
        image.createNewFile();
        return image;
    }

    public static OptionalField<String> updateFieldOrDontSerialize(String updatedString, String original) {
        // A null edit, like an unchanged one, becomes createWithValue(null). The edit is trimmed
        // before comparing, so " Ann " counts as unchanged from Ann.
        if (updatedString == null) return OptionalField.createWithValue(null);
        // if equals -> this field has not been modified
        String trimmed = updatedString.trim();
        if (trimmed.equals(original)) {
            return OptionalField.createWithValue(null);
            // else if empty -> this field has been removed by the user
        } else if (trimmed.isEmpty()) {
            return OptionalField.createWithNull();
            // else -> this field has been modified
        } else {
            return OptionalField.createWithValue(trimmed);
        }
    }

    public static String emptyStringOnNull(String origin) {
        // Treats null and empty the same way and returns the empty string for both.
        return TextUtils.isEmpty(origin) ? "" : origin;
    }

    public static JSONArray asJsonArray(Object item) {
        JSONArray array = new JSONArray();
        array.put(item);
        return array;
    }

    public static <T> List<List<T>> splitArray (List<T> array, int split) {
        // Counts ceil(size / split) chunks, so 7 items with split 3 give 3 chunks of 3, 3 and 1. A
        // split of 0 throws ArithmeticException at the modulo.
        int extraArrays = array.size() % split == 0 ? 0 : 1;
        int totalArrays = (array.size() / split) + extraArrays;
        List<List<T>> result = new ArrayList<>();
        for (int i = 0; i < totalArrays; i++) {
            // subList returns views backed by the input list, so structural changes to the input
            // afterwards leave the chunks undefined.
            result.add(array.subList(i * split,
                    Math.min(split * (i+1), array.size())));
        }
        return result;
    }
}
