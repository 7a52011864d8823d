/*
 * Converts between objects and JSON with Gson, building a new Gson on every call. The serializers
 * return null for null input, and the parsers log or print failures instead of throwing.
 */
package com.telsalor.appguard.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Json转化工具
 */
public class GsonUtils {

    /**
     * 转为json
     *
     * @param src the src
     */
    public static <T> String toJson(T src) {
        if (src == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(src);
    }

    /**
     * 转为json
     *
     * @param src the src
     */
    public static <T> String toPrettyJson(T src) {

        if (src == null) {
            return null;
        }

        Gson gson = new GsonBuilder().setPrettyPrinting()
                .create();
        return gson.toJson(src);
    }

    /**
     * 自定义需要转换的Class
     *
     * @param T   目标类型
     * @param <T> the type parameter
     */
    public static <T> T fromJson(String json, Class<T> T) {
        // Returns null when parsing fails, after logging the message.
        T result = null;
        try {
            Gson gson = new GsonBuilder().create();
            result = gson.fromJson(json, T);
        } catch (Exception e) {
            UtilsKtxKt.logInfo("devlog_gson", "error-->" + e.getMessage());
        }
        return result;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        // This empty list is returned only when parsing throws; otherwise Gson's result, which may
        // be null, replaces it.
        List<T> beans = new ArrayList<>();
        try {
            Gson gson = new GsonBuilder().create();
            Type type = new GsonUtils.ParameterizedListType(clazz);
            beans = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * Describes List<elementType> so Gson builds elements of the given class rather than generic
     * maps; List is top-level, so there is no owner type.
     */
    public static class ParameterizedListType implements ParameterizedType {

        public Class elementType;

        public ParameterizedListType(Class elementType) {
            this.elementType = elementType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
