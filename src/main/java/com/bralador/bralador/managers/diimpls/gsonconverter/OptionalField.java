/*
 * Holds a value together with a flag marking it as an explicit null. Instances come only from the
 * two factory methods, because the constructor is private.
 */
package com.bralador.bralador.managers.diimpls.gsonconverter;

/**
 * Wrapper of some object that gives control over whether or not it's serialized
 * into json.
 */
public class OptionalField<T> {

    private T value;
    private boolean serializeAsNull;

    /**
     * Leaves the value null and sets the flag, so the field stands for an explicit null.
     */
    public static <T> OptionalField<T> createWithNull() {
        OptionalField<T> field = new OptionalField<>();
        field.serializeAsNull = true;

        return field;
    }

    /**
     * Leaves the flag false, so passing null here gives a field with neither a value nor the null
     * flag.
     */
    public static <T> OptionalField<T> createWithValue(T value) {
        OptionalField<T> field = new OptionalField<>();
        field.value = value;

        return field;
    }

    private OptionalField() {
    }

    public T getValue() {
        return value;
    }

    public boolean isSerializeAsNull() {
        return serializeAsNull;
    }

    @Override
    public String toString() {
        if (value == null) {
            return null;
        }

        return value.toString();
    }
}
