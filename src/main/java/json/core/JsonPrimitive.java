/*
 * Wraps one JSON scalar (a boolean, number or string) as a Gson JsonElement and converts it on
 * demand. When the held value is not the requested kind, the getters go through its string form
 * and parse it. getNumber wraps a string in a LazilyParsedNumber. equals and hashCode compare
 * integral numbers by long value and other numbers by double value, so numerically equal values of
 * different Number classes are equal.
 */
package json.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.math.BigInteger;
import java.util.Objects;

import com.google.gson.internal.LazilyParsedNumber;

public final class JsonPrimitive extends JsonElement {
   /**
    * Non-null by construction and always a Boolean, Number or String, since each constructor takes
    * one of those and calls requireNonNull.
    */
   private final Object value;

   public JsonPrimitive(Boolean bool) {
      this.value = Objects.requireNonNull(bool);
   }

   public JsonPrimitive(Number number) {
      this.value = Objects.requireNonNull(number);
   }

   public JsonPrimitive(String string) {
      this.value = Objects.requireNonNull(string);
   }

   /**
    * Counts only BigInteger, Long, Integer, Short and Byte; Double, Float and LazilyParsedNumber
    * take the double branch in equals and hashCode.
    */
   private static boolean isIntegral(JsonPrimitive primitive) {
      Object obj = primitive.value;
      if (obj instanceof Number) {
         Number number = (Number)obj;
         return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
      } else {
         return false;
      }
   }

   /**
    * Returns the same object, since primitives are immutable.
    */
   @Override
   public JsonPrimitive deepCopy() {
      return this;
   }

   public boolean isString() {
      return this.value instanceof String;
   }

   @Override
   public boolean getAsBoolean() {
      // Non-boolean values go through their string form; Boolean.parseBoolean is true only for
      // "true" in any case, so the number 1 yields false.
      return this.isBoolean() ? (Boolean)this.value : Boolean.parseBoolean(this.getAsString());
   }

   @Override
   public double getAsDouble() {
      // A non-numeric string such as "abc" makes Double.parseDouble throw NumberFormatException.
      return this.isNumber() ? this.getNumber().doubleValue() : Double.parseDouble(this.getAsString());
   }

   @Override
   public float getAsFloat() {
      return this.isNumber() ? this.getNumber().floatValue() : Float.parseFloat(this.getAsString());
   }

  @Override public boolean equals(Object obj) {
  if (this == obj) {
    return true;
  } else if (obj == null) {
    return false;
  } else {
    Class c=obj.getClass();
    if (JsonPrimitive.class == c) {
      JsonPrimitive other = (JsonPrimitive) obj;
      if (this.value == null) {
        return other.value == null;
      } else if (isIntegral(this) && isIntegral(other)) {
        // Example: Integer 5 and Long 5L both reduce to 5L and are equal; a BigInteger outside the
        // long range is cut down by longValue before comparing.
        return this.getNumber().longValue() == other.getNumber().longValue();
      } else if (this.value instanceof Number && other.value instanceof Number) {
        double a = this.getNumber().doubleValue();
        double b = other.getNumber().doubleValue();
        // Integer 5 and Double 5.0 land here because Double is not integral, and 5.0 == 5.0. Two
        // NaNs count as equal, unlike a plain double ==.
        return a == b || Double.isNaN(a)&&Double.isNaN(b);
      } else {
        // Strings and booleans compare by their own equals, so the string "5" and the number 5
        // differ.
        return this.value.equals(other.value);
      }
    } else {
      return false;
    }
  }
}

   @Override
   public int getAsInt() {
      // intValue narrows, so Long 4294967297 gives 1 and Double 2.9 gives 2.
      return this.isNumber() ? this.getNumber().intValue() : Integer.parseInt(this.getAsString());
   }

   @Override
   public int hashCode() {
      if (this.value == null) {
         return 31;
      } else {
         long value;
         if (isIntegral(this)) {
            // Hashing an integral value through its double bits makes Integer 5 and Double 5.0
            // hash alike, which equals requires since it treats them as equal.
            value = Double.doubleToLongBits((double)this.getNumber().longValue());
            return (int)(value >>> 32 ^ value);
         } else if (this.value instanceof Number) {
            // Adding 0.0 turns -0.0 into 0.0, so the two zeros hash alike, as they compare equal
            // with ==.
            value = Double.doubleToLongBits(this.getNumber().doubleValue() + 0.0);
            return (int)(value >>> 32 ^ value);
         } else {
            return this.value.hashCode();
         }
      }
   }

   @Override
   public long getAsLong() {
      return this.isNumber() ? this.getNumber().longValue() : Long.parseLong(this.getAsString());
   }

   @Override
   public String getAsString() {
      if (this.isNumber()) {
         // Uses the Number's own toString, so Double 1.0 gives "1.0", not "1".
         return this.getNumber().toString();
      } else if (this.isBoolean()) {
         return ((Boolean)this.value).toString();
      } else if (this.value instanceof String) {
         return (String)this.value;
      } else {
         throw new AssertionError("Unexpected value type: " + this.value.getClass());
      }
   }

   public Number getNumber() {
      if (this.value instanceof Number) {
         return (Number)this.value;
      } else if (this.value instanceof String) {
         // The string is only parsed when a value is read from the LazilyParsedNumber, so a bad
         // number fails there, not here.
         return new LazilyParsedNumber((String)this.value);
      } else {
         throw new UnsupportedOperationException("Primitive is neither a number nor a string");
      }
   }

   public boolean isBoolean() {
      return this.value instanceof Boolean;
   }

   public boolean isNumber() {
      return this.value instanceof Number;
   }
}
