/*
 * Gson factory for one base class. When Gson asks for an adapter of exactly that class, create
 * returns one that reads the whole JSON object into a tree, looks up its "type" string in the map,
 * and hands the tree to the adapter Gson would otherwise use for that class. Writing goes through
 * the adapter for the value's runtime class.
 */
package com.brivivel.android.app.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Reads a JSON object declared as the base class into the subclass that its "type" field names
 * (the base class itself for an unknown or missing type); writes each object as its own class.
 */
public class TypeFieldAdapterFactory<B> implements TypeAdapterFactory {

    private final Class<B> mBaseClass;
    private final Map<String, Class<? extends B>> mTypes;

    public TypeFieldAdapterFactory(Class<B> baseClass, Map<String, Class<? extends B>> types) {
        mBaseClass = baseClass;
        mTypes = types;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Returning null makes Gson try its other factories, so fields declared as a subclass, or
        // as any other type, don't come here.
        if (typeToken.getRawType() != mBaseClass) {
            return null;
        }
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        // Passing this factory to getDelegateAdapter skips it, so asking for the base class's
        // adapter doesn't loop back here.
        final TypeAdapterFactory skipPast = this;
        return (TypeAdapter<T>) new TypeAdapter<B>() {
            @Override
            public void write(JsonWriter out, B value) throws IOException {
                Class<B> type = value == null ? mBaseClass : (Class<B>) value.getClass();
                gson.getDelegateAdapter(skipPast, TypeToken.get(type)).write(out, value);
            }

            @Override
            public B read(JsonReader in) throws IOException {
                JsonElement element = elements.read(in);
                if (element == null || element.isJsonNull()) {
                    return null;
                }
                // The element must be a JSON object. With a map from "a" to subclass S,
                // {"type":"a"} reads as S, while {"type":"b"} or no type reads as the base class.
                JsonElement type = element.getAsJsonObject().get("type");
                Class<? extends B> target = type == null || type.isJsonNull() ? null : mTypes.get(type.getAsString());
                if (target == null) {
                    target = mBaseClass;
                }
                return gson.getDelegateAdapter(skipPast, TypeToken.get(target)).fromJsonTree(element);
            }
        };
    }
}
