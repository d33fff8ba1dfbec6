/*
 * Reads and writes a field by name through reflection, with the class given either as a Class or
 * as a fully qualified name resolved by Class.forName. Only fields declared directly on that class
 * are found, not inherited ones. Access checks are turned off first so private fields work.
 */
package com.milania.common.utils;

import com.milania.utils.Logger;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Object getFieldByName(String className, Object resultObj, String fieldName) throws Exception {
        Class<?> clazz = Class.forName(className);
        return getField(clazz, resultObj, fieldName);
    }

    public static void setFieldSafely(Class<?> clazz, Object resultObj, String fieldName, Object value) {
        try {
            setField(clazz, resultObj, fieldName, value);
        } catch (Exception e) {
            Logger.reportException("ReflectUtil.setFieldSafely",e);
        }
    }

    /**
     * resultObj is ignored for static fields and may be null there; a missing field throws
     * NoSuchFieldException.
     */
    public static Object getField(Class<?> clazz, Object resultObj, String fieldName) throws Exception {
        Field f = clazz.getDeclaredField(fieldName);
        f.setAccessible(true);
        return f.get(resultObj);
    }

    public static void setFieldByName(String className, Object resultObj, String fieldName, Object value) throws Exception {
        Class<?> clazz = Class.forName(className);
        setField(clazz, resultObj, fieldName, value);
    }

    public static void setField(Class<?> clazz, Object resultObj, String fieldName, Object value) throws Exception {
        Field f = clazz.getDeclaredField(fieldName);
        f.setAccessible(true);
        f.set(resultObj, value);
    }

}
