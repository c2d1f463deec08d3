package com.bralador.bralador.managers.diimpls.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson adapter for OptionalField, the app's way of telling a field to clear (sent as an explicit
 * null, even when the Gson does not serialize nulls) from a field to leave alone (a null value,
 * which is left out) and from a field to set (its value, written with the value's own adapter).
 * A JSON null reads back as a field to clear.
 */
public final class OptionalFieldTypeAdapter<T> extends TypeAdapter<OptionalField<T>> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> typeToken) {
            if (typeToken.getRawType() != OptionalField.class) {
                return null;
            }
            Type type = typeToken.getType();
            Type valueType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0]
                    : Object.class;
            return (TypeAdapter<R>) new OptionalFieldTypeAdapter(gson.getAdapter(TypeToken.get(valueType)));
        }
    };

    private final TypeAdapter<T> valueAdapter;

    private OptionalFieldTypeAdapter(TypeAdapter<T> valueAdapter) {
        this.valueAdapter = valueAdapter;
    }

    @Override
    public void write(JsonWriter out, OptionalField<T> field) throws IOException {
        if (field == null || (!field.isSerializeAsNull() && field.getValue() == null)) {
            out.nullValue();
            return;
        }
        if (field.isSerializeAsNull()) {
            boolean serializeNulls = out.getSerializeNulls();
            out.setSerializeNulls(true);
            out.nullValue();
            out.setSerializeNulls(serializeNulls);
            return;
        }
        valueAdapter.write(out, field.getValue());
    }

    @Override
    public OptionalField<T> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return OptionalField.createWithNull();
        }
        return OptionalField.createWithValue(valueAdapter.read(in));
    }
}
