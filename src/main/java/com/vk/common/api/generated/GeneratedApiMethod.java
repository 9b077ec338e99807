/*
 * Describes one API request as a method name, a parser for its response and a map of string
 * parameters. The static helpers write parameters into the map, joining lists into comma separated
 * strings first. The getters hand the name, the parser and that same map to whatever runs the
 * request.
 */
package com.vk.common.api.generated;

import api.RequestSpec;
import api.ResponseParser;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GeneratedApiMethod<T> implements RequestSpec<T> {
   public final String methodName;
   public final ResponseParser<T> parser;
   /**
    * getParams returns this map itself, so parameters added later also appear in a map a caller
    * obtained earlier.
    */
   public final HashMap<String, String> params = new HashMap<>();

   public GeneratedApiMethod(String methodName, ResponseParser<T> parser) {
      this.methodName = methodName;
      this.parser = parser;
   }

   /**
    * Writing to a key that is already present replaces its earlier value.
    */
   public static void access$putParam(GeneratedApiMethod method, String key, String value) {
      int length = value.length();
      if (length < 0 || length > Integer.MAX_VALUE) {
         throw new IllegalArgumentException(new StringBuilder("Param ").append(key).append(" not in 0..").append(Integer.MAX_VALUE).toString());
      }
      method.params.put(key, value);
   }

   // Joins the list into a comma separated value, checking each item's range
   public static void access$putListParam(GeneratedApiMethod method, String key, List value) {
      // Example: the list 3, 7, 12 is stored as "3,7,12". A limit of -1 joins the whole list, so
      // the "..." truncation text never appears.
      access$putParam(method, key, CollectionsKt.joinToString(value, ",", "", "", -1, "...", new InternalApiMethodCall.ListItemTransform(1L, Long.MAX_VALUE, key)));
   }

   @Override
   public final HashMap<String, String> getParams() {
      return this.params;
   }

   @Override
   public final ResponseParser<T> getResponseParser() {
      return this.parser;
   }

   @Override
   public final String getMethodName() {
      return this.methodName;
   }

   /**
    * Takes the iterable before the key, unlike the static helpers. Items are joined by their
    * string form with no range check, and an empty iterable stores an empty string.
    */
   public final void putIterableParam(Iterable iterable, String key) {
      access$putParam(this, key, CollectionsKt.joinToString(iterable, ",", "", "", -1, "...", null));
   }
}
