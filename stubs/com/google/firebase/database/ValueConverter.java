// Stand-in for Firebase Realtime Database (not served by the registry here): turns app values
// (POJOs, maps, lists, boxed primitives) into the stored tree and back, using Gson for the
// POJO mapping by field names, honouring @PropertyName (on fields or their getters) and @Exclude.
package com.google.firebase.database;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Objects are mapped through Gson by their fields, private ones included, and need no no-argument
 * constructor; the real SDK maps only public fields and getters or setters and throws when a class
 * has no no-argument constructor.
 */
final class ValueConverter {

    private ValueConverter() {
    }

    private static String propertyName(Field f) {
        PropertyName onField = f.getAnnotation(PropertyName.class);
        if (onField != null) {
            return onField.value();
        }
        String name = f.getName();
        String cap = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getter : new String[]{"get" + cap, "is" + cap, "set" + cap}) {
            for (Method m : f.getDeclaringClass().getDeclaredMethods()) {
                if (m.getName().equals(getter)) {
                    PropertyName onMethod = m.getAnnotation(PropertyName.class);
                    if (onMethod != null) {
                        return onMethod.value();
                    }
                }
            }
        }
        // A Kotlin property isX has the getter isX() and setter setX(): Firebase names it x.
        if (name.length() > 2 && name.startsWith("is") && Character.isUpperCase(name.charAt(2))) {
            for (Method m : f.getDeclaringClass().getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == 0) {
                    return Character.toLowerCase(name.charAt(2)) + name.substring(3);
                }
            }
        }
        return name;
    }

    private static boolean excluded(FieldAttributes f) {
        if (f.getAnnotation(Exclude.class) != null) {
            return true;
        }
        String name = f.getName();
        String cap = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : f.getDeclaringClass().getDeclaredMethods()) {
            if ((m.getName().equals("get" + cap) || m.getName().equals("is" + cap))
                    && m.getParameterCount() == 0 && m.getAnnotation(Exclude.class) != null) {
                return true;
            }
        }
        return false;
    }

    static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy((FieldNamingStrategy) ValueConverter::propertyName)
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return excluded(f);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .serializeSpecialFloatingPointValues()
            .create();

    /** App value -> stored tree (Map, String, Long, Double, Boolean) or null for "no data". */
    static Object toTree(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // The server timestamp placeholder becomes this device's clock at write time; in the
            // real SDK the server fills in its own time.
            if (isServerTimestamp(map)) {
                return System.currentTimeMillis();
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                Object child = toTree(e.getValue());
                if (child != null) {
                    // Keys of any type are turned into strings here; the real SDK throws
                    // DatabaseException for maps whose keys are not strings.
                    out.put(String.valueOf(e.getKey()), child);
                }
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof Collection) {
            Map<String, Object> out = new LinkedHashMap<>();
            int i = 0;
            for (Object item : (Collection<?>) value) {
                Object child = toTree(item);
                if (child != null) {
                    out.put(String.valueOf(i), child);
                }
                i++;
            }
            return out.isEmpty() ? null : out;
        }
        if (value.getClass().isArray() && !value.getClass().getComponentType().isPrimitive()) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Object[]) value) {
                list.add(o);
            }
            return toTree(list);
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static boolean isServerTimestamp(Map<?, ?> map) {
        return map.size() == 1 && "timestamp".equals(map.get(".sv"));
    }

    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float || n instanceof java.math.BigDecimal) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.007199254740992E15) {
                return (long) d;
            }
            return d;
        }
        return n.longValue();
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isNumber()) {
                return number(p.getAsBigDecimal());
            }
            return p.getAsString();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                Object child = fromJson(a.get(i));
                if (child != null) {
                    out.put(String.valueOf(i), child);
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) {
                    out.put(entry.getKey(), child);
                }
            }
        }
        return out.isEmpty() ? null : out;
    }

    /** Deep copy of a stored node, so snapshots don't change with later writes. */
    static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                out.put((String) e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        return node;
    }

    /**
     * Stored tree -> what DataSnapshot.getValue() hands out: HashMap for nodes, ArrayList for nodes
     * whose keys are 0..n-1, else the leaf.
     */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        boolean array = !map.isEmpty();
        int max = -1;
        for (Object key : map.keySet()) {
            try {
                int index = Integer.parseInt((String) key);
                if (index < 0 || ((String) key).startsWith("0") && ((String) key).length() > 1) {
                    array = false;
                }
                max = Math.max(max, index);
            } catch (NumberFormatException ex) {
                array = false;
            }
        }
        if (array && max < map.size() * 2) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            out.put((String) e.getKey(), toPlain(e.getValue()));
        }
        return out;
    }

    private static JsonElement toJson(Object plain) {
        return GSON.toJsonTree(plain);
    }

    @SuppressWarnings("unchecked")
    static <T> T toClass(Object node, Type type, Class<?> raw) {
        if (node == null) {
            return null;
        }
        try {
            Object plain = toPlain(node);
            if (raw == Object.class) {
                return (T) plain;
            }
            if (raw == String.class) {
                if (plain instanceof String) {
                    return (T) plain;
                }
                throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to String");
            }
            if (raw == Boolean.class || raw == boolean.class) {
                if (plain instanceof Boolean) {
                    return (T) plain;
                }
                throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to boolean");
            }
            if (Number.class.isAssignableFrom(raw) || raw.isPrimitive()) {
                if (!(plain instanceof Number)) {
                    throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to " + raw.getSimpleName());
                }
                Number n = (Number) plain;
                if (raw == Long.class || raw == long.class) return (T) Long.valueOf(n.longValue());
                // Out-of-range numbers wrap silently here, for example 3000000000 read as int
                // gives -1294967296; the real SDK throws DatabaseException for values outside the
                // 32-bit range.
                if (raw == Integer.class || raw == int.class) return (T) Integer.valueOf(n.intValue());
                if (raw == Double.class || raw == double.class) return (T) Double.valueOf(n.doubleValue());
                if (raw == Float.class || raw == float.class) return (T) Float.valueOf(n.floatValue());
                if (raw == Short.class || raw == short.class) return (T) Short.valueOf(n.shortValue());
                return (T) n;
            }
            return GSON.fromJson(toJson(plain), type);
        } catch (DatabaseException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value to " + raw.getName() + ": " + e.getMessage(), e);
        }
    }
}
