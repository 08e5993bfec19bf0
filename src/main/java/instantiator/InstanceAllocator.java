/*
 * Picks, once when the class loads, the reflective mechanism used to create instances and exposes
 * it as the shared allocator. Strategies are tried in a fixed order, and any exception moves on to
 * the next: sun.misc.Unsafe's allocateInstance, then ObjectStreamClass.newInstance with the
 * constructor id of Object, then ObjectInputStream.newInstance, and finally DefaultAllocator.
 */
package instantiator;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
   public static final InstanceAllocator allocator;

   public abstract Object allocate(Class type) throws IllegalAccessException, InvocationTargetException;

   // Uses the first allocation strategy that this runtime supports.
   static {
      InstanceAllocator a = null;

      try {
         Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
         // The Unsafe instance is read from its private static field theUnsafe, which is made
         // accessible first.
         Field f = unsafeClass.getDeclaredField("theUnsafe");
         f.setAccessible(true);
         Object unsafe = f.get(null);
         Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
         a = new UnsafeAllocator(allocateInstance, unsafe);
      } catch (Exception ignored) {
         try {
            Method m = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            m.setAccessible(true);
            // The id of Object's constructor is looked up once here and stored in the allocator
            // for every later call.
            int constructorId = (Integer) m.invoke(null, Object.class);
            Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
            newInstance.setAccessible(true);
            a = new ObjectStreamAllocator(newInstance, constructorId);
         } catch (Exception ignored2) {
            try {
               Method m = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
               m.setAccessible(true);
               a = new MethodInstanceAllocator(m);
            } catch (Exception ignored3) {
               a = new DefaultAllocator();
            }
         }
      }

      allocator = a;
   }
}
