/*
 * Gson factory that supplies its own adapter for String only. A JSON null read into a String
 * becomes "", and a null String is written as "". Returning null for every other type lets Gson
 * fall back to its default adapters.
 */
package com.gartevex.net.sdk.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson 适配：String 类型的 null 读写为空字符串 ""
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Exact class match: only String itself gets this adapter, and all other types go through
        // Gson's usual lookup.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }

    public static class StringNullAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {
            // The null token must be consumed with nextNull, or the reader stays on it and the
            // next read fails.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // nextString also returns a number token as its text, so 12 in the JSON reads as "12".
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing "" instead of null means the key is always written, even when Gson is set to
            // skip nulls.
            if (value == null) {
                writer.value("");
                return;
            }
            writer.value(value);
        }
    }
}
