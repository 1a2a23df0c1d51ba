/*
 * Represents a full generic Java type, type arguments included, as a value. It is built either by
 * anonymous subclassing, which reads the type argument from the subclass's generic superclass, or
 * from a given Type or Class through get. Both constructors canonicalize the type and cache its
 * raw class and hash code. equals compares the canonical types.
 */
package com.google.gson.y;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
   final Type type;
   final Class<? super T> rawType;
   final int hashCode;

   /**
    * Protected, so only subclasses call it. It reads the type argument from getClass(), so a
    * subclass that supplies no argument fails in getSuperclassTypeParameter.
    */
   protected TypeToken() {
      this.type = getSuperclassTypeParameter(getClass());
      this.rawType = (Class<? super T>)$Gson$Types.getRawType(this.type);
      this.hashCode = this.type.hashCode();
   }

   TypeToken(Type type) {
      $Gson$Preconditions.checkNotNull(type);
      this.type = $Gson$Types.canonicalize(type);
      this.rawType = (Class<? super T>)$Gson$Types.getRawType(this.type);
      this.hashCode = this.type.hashCode();
   }

   // Reads the type argument from the generic superclass of an anonymous subclass.
   static Type getSuperclassTypeParameter(Class<?> subclass) {
      Type superclass = subclass.getGenericSuperclass();
      // A plain Class superclass means the subclass extended TypeToken without a type argument, as
      // in new TypeToken() {}.
      if (superclass instanceof Class) {
         throw new RuntimeException("Missing type parameter.");
      } else {
         return $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
      }
   }

   public final Class<? super T> getRawType() {
      return this.rawType;
   }

   public final Type getType() {
      return this.type;
   }

   @Override
   public final boolean equals(Object o) {
      return o instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken)o).type);
   }

   @Override
   public final int hashCode() {
      return this.hashCode;
   }

   @Override
   public final String toString() {
      return $Gson$Types.typeToString(this.type);
   }

   public static TypeToken<?> get(Type type) {
      return new TypeToken<>(type);
   }

   public static <T> TypeToken<T> get(Class<T> type) {
      return new TypeToken<>(type);
   }
}
