/*
 * Compares two UserProperties of the same class field by field. It returns a Bundle naming each
 * changed field with the value "changed", or null when either argument is null or the classes
 * differ.
 */
package app.util;

import android.os.Bundle;

import com.oblazo.zenefleet.model.UserProperties;

import java.lang.reflect.Field;

public class UserPropertiesDiff {

    public static Bundle diff(UserProperties o1, UserProperties o2) {
        Bundle result = new Bundle();
        if (o1 == null || o2 == null) {
            result = null;
        } else if (!o1.getClass().equals(o2.getClass())) {// Class of objects do not match
            result = null;
        } else {
            // Only fields declared on the runtime class itself are compared, not inherited ones.
            // Both null counts as unchanged; null to a value, or a value to an unequal one, counts
            // as changed.
            Field[] fields = o1.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                try {
                    Object value1 = field.get(o1);
                    Object value2 = field.get(o2);
                    if ((value1 != null) && (!value1.equals(value2))) {
                        result.putString(field.getName(), "changed");
                    } else if ((value1 == null) && (value2 != null)) {
                        result.putString(field.getName(), "changed");
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is logged and left out of the result.
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
