/*
 * Loads a class by name, calls its no-argument constructor by reflection, and returns the result
 * as a ConfigModule. A missing class becomes an IllegalArgumentException, and every other failure
 * becomes a RuntimeException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/** Finds and instantiates a single {@link ConfigModule}. */
 @Deprecated
 public final class ModuleLoader {
   public static ConfigModule instantiateModule(String className) {
     Class<?> clazz;
 
     try {
       clazz = Class.forName(className);
     } catch (ClassNotFoundException e) {
       throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
     }
 
     // Set to null because the language cannot see that throwInstantiationFailure always throws;
     // past the try block it is non-null.
     Object module = null;
 
     try {
       // Requires an accessible no-argument constructor; a private or missing one ends in the
       // RuntimeException below.
       module = clazz.getDeclaredConstructor().newInstance();
     } catch (InstantiationException e) {
       throwInstantiationFailure(clazz, e);
     } catch (IllegalAccessException e) {
       throwInstantiationFailure(clazz, e);
     } catch (NoSuchMethodException e) {
       throwInstantiationFailure(clazz, e);
     } catch (InvocationTargetException e) {
       throwInstantiationFailure(clazz, e);
     }
 
     // instanceof also rejects null, and the message includes the object that was built.
     if (!(module instanceof ConfigModule)) {
       throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
     }
     return (ConfigModule) module;
   }
 
   public static void throwInstantiationFailure(Class<?> clazz, Exception e) {
     throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
   }
 }
