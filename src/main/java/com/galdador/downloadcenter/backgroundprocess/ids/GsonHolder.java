/*
 * Holds one shared Gson instance that writes the five id wrapper types as bare JSON numbers, plus
 * a helper that parses JSON with that same instance.
 */
package com.galdador.downloadcenter.backgroundprocess.ids;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonHolder {
    /**
     * Each of the five types gets its own NumberSerializer. Only serializers are registered, so
     * reading these types goes through Gson's default handling.
     */
    public static Gson gson = new GsonBuilder()
            .registerTypeAdapter(LongNumber.class, new NumberSerializer())
            .registerTypeAdapter(LongStamp.class, new NumberSerializer())
            .registerTypeAdapter(LongCounter.class, new NumberSerializer())
            .registerTypeAdapter(LongKey.class, new NumberSerializer())
            .registerTypeAdapter(BigNumber.class, new NumberSerializer())
            .create();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    private static class NumberSerializer implements JsonSerializer<Number> {
        @Override
        public JsonElement serialize(Number src, Type typeOfSrc, JsonSerializationContext context) {
            return serializeNumber(src, typeOfSrc, context);
        }

        public JsonElement serializeNumber(Number src, Type typeOfSrc, JsonSerializationContext context) {
            // JsonPrimitive keeps the Number itself, so a LongKey holding 42 is written as 42
            // rather than as an object with a value field.
            return new JsonPrimitive(src);
        }
    }
}
