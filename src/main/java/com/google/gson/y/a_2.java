package com.google.gson.y;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Type token: stores the type, the raw class derived from it, and the type's hash. Equality and
 * hashing use only the stored type.
 */
public class a_2<T> {
   final Type b;
   final Class<? super T> a;
   /**
    * Hash computed once in each constructor. Caching is valid because the type field is final and
    * never reassigned.
    */
   final int c;

   protected a_2() {
      this.b = b(getClass());
      this.a = (Class<? super T>)$Gson$Types.getRawType(this.b);
      this.c = this.b.hashCode();
   }

   a_2(Type type) {
      $Gson$Preconditions.checkNotNull(type);
      this.b = $Gson$Types.canonicalize(type);
      this.a = (Class<? super T>)$Gson$Types.getRawType(this.b);
      this.c = this.b.hashCode();
   }

   // Reads the type argument from the generic superclass of an anonymous subclass.
   static Type b(Class<?> subclass) {
      Type superclass = subclass.getGenericSuperclass();
      // A plain Class superclass means the subclass was declared without a type argument, so there
      // is nothing to read.
      if (superclass instanceof Class) {
         throw new RuntimeException("Missing type parameter.");
      } else {
         // Only the first type argument is used. This class declares exactly one type parameter.
         return $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
      }
   }

   public final Class<? super T> a() {
      return this.a;
   }

   public final Type b() {
      return this.b;
   }

   @Override
   public final boolean equals(Object o) {
      // Compares only the stored type, so hashCode must stay derived from that same field.
      return o instanceof a_2 && $Gson$Types.equals(this.b, ((a_2)o).b);
   }

   @Override
   public final int hashCode() {
      return this.c;
   }

   @Override
   public final String toString() {
      return $Gson$Types.typeToString(this.b);
   }

   public static a_2<?> a(Type type) {
      return new a_2<>(type);
   }

   public static <T> a_2<T> a(Class<T> type) {
      return new a_2<>(type);
   }
}
