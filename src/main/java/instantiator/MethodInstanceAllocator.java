/*
 * Creates instances through the reflective ObjectInputStream.newInstance method that
 * InstanceAllocator selected, after rejecting types that TypeChecks reports as non-instantiable.
 */
package instantiator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import reflection.TypeChecks;

public final class MethodInstanceAllocator extends InstanceAllocator {
   public final Method method;

   public MethodInstanceAllocator(Method method) {
      this.method = method;
   }

   @Override
   public Object allocate(Class type) throws IllegalAccessException, InvocationTargetException {
      String reason = TypeChecks.nonInstantiableMessage(type);
      // A non-null reason says why the type cannot be created, and allocation stops with an
      // AssertionError.
      if (reason != null) {
         throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + reason);
      }
      // Object.class is passed as the second argument.
      return method.invoke(null, type, Object.class);
   }
}
