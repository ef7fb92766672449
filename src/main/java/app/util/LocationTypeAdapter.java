/*
 * Converts android.location.Location to and from a JSON object by reflecting over the methods
 * Location itself declares. Serialization calls each no-argument getter named get... or is... and
 * stores the result's toString under the name with the prefix cut and the first letter lowercased.
 * Deserialization calls each single-argument set... or setIs... method with the property of the
 * matching name. All values are written as strings and read back according to the setter's
 * parameter type. A failure on one property is swallowed, so the remaining properties still
 * transfer.
 */
package app.util;

import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonParseException;

import android.location.Location;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

class LocationTypeAdapter implements JsonSerializer<Location>, JsonDeserializer<Location> {

    private static final String TAG = AppLog.tagFor(LocationTypeAdapter.class);

    private void writeGetter(JsonObject object, Location location, Method method) {
        // Example: getAccuracy becomes "Accuracy" here and "accuracy" in writeProperty.
        StringBuffer propertyName = new StringBuffer(method.getName().substring(3));
        writeProperty(propertyName, object, location, method);
    }

    private void writeIsGetter(JsonObject object, Location location, Method method) {
        StringBuffer propertyName = new StringBuffer(method.getName().substring(2));
        writeProperty(propertyName, object, location, method);
    }

    private void writeProperty(StringBuffer propertyName, JsonObject object, Location location, Method method) {
        propertyName.setCharAt(0, Character.toLowerCase(propertyName.charAt(0)));
        try {
            Object result = method.invoke(location);
            // Null results are left out, so on reading the property is absent and that setter is
            // skipped.
            if (result != null) {
                object.addProperty(propertyName.toString(), result.toString());
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }
    }

    private void readSetter(JsonObject object, Location location, Method method) {
        StringBuffer propertyName = new StringBuffer(method.getName().substring(3));
        propertyName.setCharAt(0, Character.toLowerCase(propertyName.charAt(0)));
        invokeSetter(object, location, propertyName.toString(), method);
    }

    private void readIsSetter(JsonObject object, Location location, Method method) {
        // Five characters drop "setIs", so a method setIsX reads property "x", the name an isX
        // getter writes.
        StringBuffer propertyName = new StringBuffer(method.getName().substring(5));
        propertyName.setCharAt(0, Character.toLowerCase(propertyName.charAt(0)));
        invokeSetter(object, location, propertyName.toString(), method);
    }

    private void invokeSetter(JsonObject object, Location location, String propertyString, Method method) {
        // Only String, float, double, long and boolean parameters are handled; other types are
        // passed over. A missing property makes object.get return null, and the resulting
        // NullPointerException skips this setter.
        Class<?> argType = method.getParameterTypes()[0];
        try {
            if (argType.equals(String.class)) {
                method.invoke(location, object.get(propertyString).getAsString());
            } else if (argType.equals(float.class)) {
                method.invoke(location, object.get(propertyString).getAsFloat());
            } else if (argType.equals(double.class)) {
                method.invoke(location, object.get(propertyString).getAsDouble());
            } else if (argType.equals(long.class)) {
                method.invoke(location, object.get(propertyString).getAsLong());
            } else if (argType.equals(boolean.class)) {
                method.invoke(location, object.get(propertyString).getAsBoolean());
            }
        } catch (IllegalAccessException | InvocationTargetException | NullPointerException e) {
        }
    }

    @Override
    public Location deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject object = json.getAsJsonObject();
        Location result = new Location("JSON");
        for (Method method : Location.class.getDeclaredMethods()) {
            // The method named set, which takes another Location, is excluded; only other
            // single-argument void methods are used.
            if (method.getReturnType().equals(void.class) && !"set".equals(method.getName()) &&
                    method.getParameterTypes().length == 1) {

                final String methodName = method.getName();
                // setIs is tested first because such names also start with set.
                if (methodName.startsWith("setIs")) {
                    readIsSetter(object, result, method);
                } else if (methodName.startsWith("set")) {
                    readSetter(object, result, method);
                }
            }
        }

        // returns only if the provider was restored
        return "JSON".equals(result.getProvider()) ? null : result;
    }

    @Override
    public JsonElement serialize(Location src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // A null Location yields an empty object rather than JSON null.
        if (src != null) {
            for (Method method : Location.class.getDeclaredMethods()) {

                // getDeclaredMethods lists only Location's own methods, so inherited ones such as
                // getClass are never written.
                if (!method.getReturnType().equals(void.class) && method.getParameterTypes().length <= 0) {

                    final String methodName = method.getName();
                    if (methodName.startsWith("get")) {

                        writeGetter(object, src, method);
                    } else if (methodName.startsWith("is")) {
                        writeIsGetter(object, src, method);
                    }
                }
            }
        }
        return object;
    }

}
