/*
 * Gson exclusion rule that drops a field carrying SensitiveField or SkipSerialization and never
 * drops a whole class.
 */
package com.ch.base.net.response;

import com.ch.base.net.annotations.SensitiveField;
import com.ch.base.net.annotations.SkipSerialization;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.lang.annotation.Annotation;

/**
 * GsonParser.toJson registers this for serialization only, so marked fields are still filled when
 * parsing.
 */
public class JsonExclusionStrategy implements ExclusionStrategy {
    @Override public boolean shouldSkipField(FieldAttributes fieldAttributes) {

        boolean skip = false;
        // Scans the field's runtime annotations and stops at the first match. A field with neither
        // annotation keeps skip false and is written.
        for(Annotation an : fieldAttributes.getAnnotations()){
            if(an.annotationType() == SensitiveField.class) {
                skip = true;
                break;
            }

            if(an.annotationType() == SkipSerialization.class) {
                skip = true;
                break;
            }

        }


        return skip;
    }

    /**
     * Returning false keeps every type in play, so only the per-field annotations decide what is
     * dropped.
     */
    @Override public boolean shouldSkipClass(Class<?> aClass) {
        return false;
    }
}
