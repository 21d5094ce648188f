/*
 * Turns a request description into URL parts: a sorted parameter map, a header map, a
 * path-placeholder map and extras. Input is either a raw map or a BaseParam object whose fields
 * are read by reflection and routed to one of the maps by their annotations. buildUrl fills {name}
 * placeholders from pathParams and then appends the query built by buildQuery. startTime is a
 * static clock origin for elapsedTime, shared by all instances.
 */
package com.ch.base.net;

import com.ch.base.net.annotations.CacheField;
import com.ch.base.net.annotations.ExposedField;
import com.ch.base.net.annotations.NoLogField;
import com.ch.base.net.annotations.OptionalField;
import com.ch.base.net.annotations.SensitiveField;
import com.ch.base.net.annotations.SkipSerialization;
import com.ch.base.net.params.BaseParam;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class RequestParams {

    /**
     * At 0, elapsedTime returns the full epoch time in milliseconds.
     */
    public static long startTime = 0;
    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> pathParams = new HashMap<>();
    private HashMap<String, String> extras = new HashMap<>();
    /**
     * Orders keys by their string form with case-sensitive comparison, so keys b, A, a come out as
     * A, a, b.
     */
    private TreeMap<String, Object> sortedParams = new TreeMap<>(new Comparator<Object>() {

        @Override
        public int compare(Object o1, Object o2) {
            if (o1 != null && o2 != null) {
                String s1 = String.valueOf(o1);
                String s2 = String.valueOf(o2);
                return s1.compareTo(s2);
            }
            return 0;
        }

    });

    private Object source;

    public RequestParams(Object source) {
        this.source = source;
        parseSource();
    }

    public RequestParams(Object source, String key) {
        this.source = source;
        parseSource();
    }

    public RequestParams(Map<String, String> map, Map<String, String> headerMap, String key) {
        // A null map throws here; the header map is taken by reference and replaces the default
        // empty one.
        this.sortedParams.putAll(map);
        this.headers = headerMap;
    }

    /**
     * A null map leaves the parameters empty; entries are ordered by sortedParams' comparator.
     */
    public RequestParams(Map<String, ?> params, boolean sort) {
        if (params != null) {
            sortedParams.putAll(params);
        }
    }

    public RequestParams(Map<String, ?> params) {
        this(params, true);
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public Map<String, Object> getSortedParams() {
        return sortedParams;
    }

    private void parseSource() {
        if (source != null) {
            parseClass(source.getClass());
        }
    }

    private void parseClass(Class<?> cls) {
        // Stops at the first class outside the BaseParam hierarchy, so fields of BaseParam's own
        // superclasses are never read.
        if (cls == null || !BaseParam.class.isAssignableFrom(cls)) {
            return;
        }
        // Recursing first puts superclass fields in before subclass fields, so a subclass field
        // with the same name overwrites the inherited value.
        parseClass(cls.getSuperclass());
        Field[] fields = cls.getDeclaredFields();
        for (int k = 0; k < fields.length; k++) {
            Field field = fields[k];
            // getDeclaredFields includes private and static fields; this makes private ones
            // readable.
            field.setAccessible(true);
            try {
                Object value = field.get(source);
                // Both null and the literal string "null" are skipped.
                if ("null".equals(value) || value == null) {
                    continue;
                }
                String key = field.getName();
                String strValue = String.valueOf(value);
                // Annotations are checked in this order and only the first match applies; a field
                // carrying both NoLogField and SkipSerialization goes only to pathParams.
                if (field.isAnnotationPresent(OptionalField.class)) {
                    headers.put(key, strValue);
                } else if (field.isAnnotationPresent(NoLogField.class)) {
                    pathParams.put(key, strValue);
                } else if (field.isAnnotationPresent(SkipSerialization.class)) {
                    putExtra(key, strValue);
                } else if (field.isAnnotationPresent(SensitiveField.class)) {
                    // The field name is dropped; the value becomes an Authorization extra, so abc
                    // gives "token abc".
                    putExtra("Authorization", "token " + strValue);
                } else if (!field.isAnnotationPresent(CacheField.class)) {// fields with CacheField are skipped
                    // ExposedField keeps the raw object, other fields are stored as strings;
                    // buildQuery stringifies both at output.
                    if (field.isAnnotationPresent(ExposedField.class)) {
                        sortedParams.put(key, value);
                    } else {
                        sortedParams.put(key, strValue);
                    }
                }
            } catch (IllegalAccessException e) {
                // A failed read skips only that field.
                e.printStackTrace();
            }
        }
    }

    public String buildUrl(String url) {
        Set<Map.Entry<String, String>> entries = pathParams.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            Object k = entry.getKey();
            Object v = entry.getValue();

            try {
                // The value is URL-encoded before substitution, so id = "a b" turns {id} into a+b.
                if (url.contains("{" + k + "}")) {
                    url = url.replace("{" + k + "}", URLEncoder.encode(String.valueOf(v), "utf-8"));
                }
            } catch (UnsupportedEncodingException e) {

            }
        }
        // Path parameters without a matching placeholder are not added to the query.
        return url + buildQuery();
    }

    public String buildQuery() {
        StringBuilder queryBuilder = new StringBuilder();
        Set<Map.Entry<String, Object>> entries = sortedParams.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            Object k = entry.getKey();
            Object v = entry.getValue();
            try {
                // Only values are encoded; keys are written as they are.
                queryBuilder.append("&" + k + "=" + URLEncoder.encode(String.valueOf(v), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                queryBuilder.append("&" + k + "=" + v);
            }
        }
        String queryString = queryBuilder.toString();
        // Every pair starts with &, and the first & becomes ?; {a=1, b="x y"} gives ?a=1&b=x+y,
        // and no parameters gives an empty string.
        return !queryString.equals("") ? queryString.replaceFirst("&", "?") : "";
    }

    public static long elapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

}
