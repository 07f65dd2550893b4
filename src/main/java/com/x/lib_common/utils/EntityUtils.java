/*
 * Copies an object's own declared fields to and from a map keyed by field name, using reflection.
 * entityToMap reads every declared field, static ones included, and forces access only while
 * reading. mapToEntity builds a new instance with the no-argument constructor and writes back only
 * those instance fields whose map value matches the field's type. Inherited fields are not
 * covered, because only getDeclaredFields is used.
 */
package com.x.lib_common.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class EntityUtils {
    /**
     * 将实体类属性转成map集合
     * Map<属性名字, 属性值>
     */
    public static Map<String,Object> entityToMap(Object entity) {
        Map<String, Object> propertiesMap = new HashMap<>();
        Field[] fields = entity.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                boolean accessible = field.isAccessible();
                field.setAccessible(true);
                Object propertieValue = field.get(entity);
                propertiesMap.put(field.getName(), propertieValue);
                field.setAccessible(accessible);
            } catch (Exception e) {
                // A field that cannot be read is left out of the map, and the loop moves on.
                e.printStackTrace();
            }
        }
        return propertiesMap;
    }

    /**
     * 将map集合属性赋值成实体类属性
     */
    public static <T> T mapToEntity(Map<String, Object> map, Class<T> clazz) {
        T entity = null;
        try {
            // If the class cannot be instantiated, the caught exception leaves entity null, so
            // callers must be ready for a null result.
            entity = clazz.newInstance();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // Static fields (entityToMap lists them too) belong to no entity and are skipped.
                if (map.containsKey(field.getName()) && !Modifier.isStatic(field.getModifiers())) {
                    boolean accessible = field.isAccessible();
                    field.setAccessible(true);
                    Object object = map.get(field.getName());
                    // A primitive field takes its boxed class: a Double value fills a double field.
                    Class<?> type = field.getType().isPrimitive()
                            ? Array.get(Array.newInstance(field.getType(), 1), 0).getClass() : field.getType();
                    // Null or mismatched values are skipped and the field keeps its default.
                    if (object != null && type.isAssignableFrom(object.getClass())) {
                        // Example: with map {age: 3} and field int age, type becomes Integer, so
                        // age is set to 3; with {age: 3L} the value is a Long, which is not
                        // assignable, so age stays 0.
                        field.set(entity, object);
                    }
                    field.setAccessible(accessible);
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return entity;
    }

}
