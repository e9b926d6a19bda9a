/*
 * Finds by reflection one declared field of a class whose type matches a given type exactly, and
 * reads its value either from a target captured at creation or from an instance passed in. The
 * field is looked up once in the constructor; the factory overloads take classes directly, resolve
 * them by name with Class.forName, or take the class from the target. Reads make the field
 * accessible and return null on any failure.
 */
package com.garrarel.analytics.util.reflect;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class FieldAccessor {
    private final Class ownerClass;
    private final Class fieldType;
    private Object target = null;
    /**
     * Stays null when no declared field matches, and every read then returns null.
     */
    private Field cachedField = null;

    private FieldAccessor(@NonNull Class<?> ownerClass, @NonNull Class<?> fieldType, Object target) {
        this.ownerClass = ownerClass;
        this.fieldType = fieldType;
        this.target = target;

        // picks the first declared field whose type is exactly fieldType
        for (Field field : ownerClass.getDeclaredFields()) {
            // Inherited fields are not searched, and a field declared with a subtype or supertype
            // of fieldType does not match.
            if (fieldType.equals(field.getType())) {
                cachedField = field;
                break;
            }
        }
    }

    public Field getField() {
        return cachedField;
    }

    /**
     * A null target suits a static field; for an instance field, Field.get throws, which is caught
     * and yields null.
     */
    public <T> T getValue() {
        return readValue(target);
    }

    public <T> T readValue(Object instance) {
        try {
            if (cachedField == null) {
                return null;
            }
            if (!cachedField.isAccessible()) {
                cachedField.setAccessible(true);
            }
            return (T) cachedField.get(instance);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    public static FieldAccessor create(@NonNull Class<?> ownerClass, @NonNull Class<?> fieldType, Object target) {
        return new FieldAccessor(ownerClass, fieldType, target);
    }

    /**
     * Uses the target's runtime class, so fields declared only in its superclasses are not found.
     */
    public static FieldAccessor create(@NonNull Object target, @NonNull Class<?> fieldType) {
        return create(target.getClass(), fieldType, target);
    }

    public static FieldAccessor create(@NonNull Class<?> ownerClass, @NonNull Class<?> fieldType) {
        return create(ownerClass, fieldType, null);
    }

    /**
     * ClassNotFoundException propagates; no target is kept, so getValue reads the field
     * statically.
     */
    public static FieldAccessor create(@NonNull String ownerClassName, @NonNull String fieldTypeName) throws ClassNotFoundException {
        return create(Class.forName(ownerClassName), Class.forName(fieldTypeName));
    }

    public static FieldAccessor create(@NonNull Object target, @NonNull String fieldTypeName) throws ClassNotFoundException {
        return create(target, Class.forName(fieldTypeName));
    }
}
