/*
 * Base for converting values of T to and from JSON streams. Subclasses supply write and read.
 * nullSafe wraps an adapter so that Java null and JSON null map to each other. toJsonTree runs
 * write into an in-memory tree writer and returns the tree it built.
 */
package json.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.io.IOException;

import com.google.gson.internal.bind.JsonTreeWriter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public abstract class TypeAdapter<T> {
   public abstract void write(JsonWriter out, T value) throws IOException;

   public abstract T read(JsonReader in) throws IOException;

   /**
    * Each call builds a new wrapper; the wrapped adapter only ever receives non-null values and
    * non-null tokens.
    */
   public final TypeAdapter<T> nullSafe() {
      return new TypeAdapter<T>() {
         @Override
         public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
               out.nullValue();
            } else {
               TypeAdapter.this.write(out, value);
            }

         }

         @Override
         public T read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
               // nextNull consumes the null token so the reader is positioned past it, as a read
               // of any other value would leave it.
               reader.nextNull();
               return null;
            } else {
               return TypeAdapter.this.read(reader);
            }
         }
      };
   }

   /**
    * Builds an in-memory tree. An IOException is rethrown as an unchecked JsonIOException.
    */
   public final JsonElement toJsonTree(T value) {
      try {
         JsonTreeWriter jsonWriter = new JsonTreeWriter();
         this.write(jsonWriter, value);
         // Returns the single element that write produced.
         return jsonWriter.get();
      } catch (IOException e) {
         throw new com.google.gson.JsonIOException(e);
      }
   }
}
