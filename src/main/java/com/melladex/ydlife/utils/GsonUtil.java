package com.melladex.ydlife.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melladex.ydlife.model.GoodsOrderListBean;
import com.melladex.ydlife.model.MedicinesBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers. Numbers read into maps keep their text (12 stays "12", not "12.0"), and a String
 * field receiving an object or array gets its JSON text.
 */
public class GsonUtil {

    private static final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
            .registerTypeAdapter(String.class, new LenientStringAdapter())
            .create();

    public static Gson getGson() {
        return gson;
    }

    /**
     * Converts a map parsed from a reply into a bean; null when the map is null or does not fit.
     */
    public static <T> T mapToBean(Map map, Class<T> clazz) {
        if (map == null) {
            return null;
        }
        try {
            return gson.fromJson(gson.toJsonTree(map), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts a list of maps into a list of beans; empty for null.
     */
    public static <T> List<T> convertListMap2ListBean(List list, Class<T> clazz) {
        List<T> beans = new ArrayList<>();
        if (list == null) {
            return beans;
        }
        for (Object item : list) {
            beans.add(gson.fromJson(gson.toJsonTree(item), clazz));
        }
        return beans;
    }

    public static Object getObject(String json, Class clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String getJson(Object object) {
        return gson.toJson(object);
    }

    public static List<GoodsOrderListBean> getGoodsOrderListBeanList(String json) {
        return gson.fromJson(json, new TypeToken<List<GoodsOrderListBean>>() {
        }.getType());
    }

    public static List<MedicinesBean> getMedicinesList(String json) {
        return gson.fromJson(json, new TypeToken<List<MedicinesBean>>() {
        }.getType());
    }

    /**
     * Reads strings, numbers and booleans as their text, and objects or arrays as their JSON text.
     */
    private static class LenientStringAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    return Boolean.toString(in.nextBoolean());
                case BEGIN_OBJECT:
                case BEGIN_ARRAY:
                    return JsonParser.parseReader(in).toString();
                default:
                    return in.nextString();
            }
        }
    }
}
