/*
 * Builds the single form value sent as "key" from a request's fields, through one shared instance.
 */
package com.brarovia.newyunketang.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Packs a request's form fields into the single "key" field. The encoding is the plain form
 * encoding: the fields, already URL-encoded, sorted by name and joined as name=value&name=value.
 * The server form-decodes "key" and then reads the result as a form again.
 */
public class CipherUtil {
    private static final CipherUtil INSTANCE = new CipherUtil();

    public static CipherUtil getInstance() {
        return INSTANCE;
    }

    public String convertCipherMap(String query, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts by key in String order and leaves params untouched; for example
        // {b=2, a=1} gives "a=1&b=2", an empty map gives "", and a null key throws
        // NullPointerException.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // The ampersand goes only between pairs, never before the first.
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
