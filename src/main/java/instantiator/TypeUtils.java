/*
 * Reflection helpers for generic types. canonicalize swaps any Type implementation for this
 * package's GenericArrayTypeImpl, ParameterizedTypeImpl or WildcardTypeImpl, and equal compares
 * types by structure. getRawType2 erases a type to a Class, while getSupertype and resolve work
 * out what a type variable stands for inside a concrete context type. resolve calls getSupertype
 * to learn how a variable's declaring class is parameterized from that context, and uses a
 * caller-supplied map both as a cache and as cycle protection. The three implementation classes
 * call canonicalize, checkArgument and checkNotPrimitive in their constructors and equal in their
 * equals.
 */
package instantiator;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public abstract class TypeUtils {
  /**
   * Shared zero-length array for wildcards without a lower bound; because it is empty, handing it
   * out exposes no mutable state.
   */
  public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];

  /**
   * Example: String[][].class becomes GenericArrayTypeImpl(GenericArrayTypeImpl(String.class)),
   * while String.class and type variables come back unchanged. Parameterized, generic array and
   * wildcard types are rebuilt through the matching constructor, which canonicalizes their parts
   * in turn.
   */
  public static Type canonicalize(Type type) {
    if (type instanceof Class) {
      Class<?> c = (Class) type;
      return c.isArray() ? new GenericArrayTypeImpl(canonicalize(c.getComponentType())) : c;
    } else if (type instanceof ParameterizedType) {
      ParameterizedType p2 = (ParameterizedType) type;
      return new ParameterizedTypeImpl(p2.getOwnerType(), p2.getRawType(), p2.getActualTypeArguments());
    } else if (type instanceof GenericArrayType) {
      GenericArrayType g = (GenericArrayType) type;
      return new GenericArrayTypeImpl(g.getGenericComponentType());
    } else if (type instanceof WildcardType) {
      WildcardType w = (WildcardType) type;
      return new WildcardTypeImpl(w.getUpperBounds(), w.getLowerBounds());
    } else {
      return type;
    }
  }

  /**
   * Throws an IllegalArgumentException without a message when the condition is false.
   */
  public static void checkArgument(boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Rejects primitive classes such as int.class; every other type passes.
   */
  public static void checkNotPrimitive(Type type) {
    checkArgument(!(type instanceof Class) || !((Class) type).isPrimitive());
  }

  /**
   * Compares by structure, not by implementation class, so a JDK ParameterizedType and a
   * ParameterizedTypeImpl with equal owner, raw type and arguments match. A Class only equals
   * itself, so String[].class does not equal its canonical GenericArrayTypeImpl; compare
   * canonicalized types. Type variables match on the identical declaration and an equal name.
   */
  public static boolean equal(Type a2, Type b2) {
    if (a2 == b2) {
      return true;
    }
    if (a2 instanceof Class) {
      return a2.equals(b2);
    }
    if (a2 instanceof ParameterizedType) {
      if (!(b2 instanceof ParameterizedType)) {
        return false;
      }
      ParameterizedType pa = (ParameterizedType) a2;
      ParameterizedType pb = (ParameterizedType) b2;
      return Objects.equals(pa.getOwnerType(), pb.getOwnerType()) && pa.getRawType().equals(pb.getRawType()) && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());
    } else if (a2 instanceof GenericArrayType) {
      if (!(b2 instanceof GenericArrayType)) {
        return false;
      }
      GenericArrayType ga = (GenericArrayType) a2;
      GenericArrayType gb = (GenericArrayType) b2;
      return equal(ga.getGenericComponentType(), gb.getGenericComponentType());
    } else if (a2 instanceof WildcardType) {
      if (!(b2 instanceof WildcardType)) {
        return false;
      }
      WildcardType wa = (WildcardType) a2;
      WildcardType wb = (WildcardType) b2;
      return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds()) && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
    } else if (a2 instanceof TypeVariable) {
      if (!(b2 instanceof TypeVariable)) {
        return false;
      }
      TypeVariable<?> va = (TypeVariable) a2;
      TypeVariable<?> vb = (TypeVariable) b2;
      return va.getGenericDeclaration() == vb.getGenericDeclaration() && va.getName().equals(vb.getName());
    } else {
      return false;
    }
  }

  // Throws as soon as the list holds any element.
  public static void requireEmpty(List collection) {
     for (Object element : collection) {
          // A null element throws NullPointerException here, before the ClassCastException is
          // reached.
          element.getClass();
        throw new ClassCastException();
    }
  }

  /**
   * Returns the generic form of supertype as declared above contextRawType, or context itself when
   * both are the same class. Example: with contextRawType ArrayList and supertype List,
   * ArrayList's direct interface List gives List<E>, where E is still ArrayList's own variable for
   * resolve to substitute. Direct interfaces are checked first, recursing into any that extend
   * supertype; then the superclass chain is walked up to Object. If nothing matches, the raw
   * supertype Class is returned.
   */
  public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
    if (supertype == contextRawType) {
      return context;
    }
    if (supertype.isInterface()) {
      Class<?>[] interfaces = contextRawType.getInterfaces();
      int i = 0;
      for (Class<?> classVar : interfaces) {
        if (classVar == supertype) {
          return contextRawType.getGenericInterfaces()[i];
        }
        if (supertype.isAssignableFrom(interfaces[i])) {
          return getSupertype(contextRawType.getGenericInterfaces()[i], interfaces[i], supertype);
        }
        i++;
      }
    }
    // Interfaces have no superclass chain, so for them only the interface search above applies.
    if (!contextRawType.isInterface()) {
      while (contextRawType != Object.class) {
        Class<?> rawSupertype = contextRawType.getSuperclass();
        if (rawSupertype == supertype) {
          return contextRawType.getGenericSuperclass();
        }
        if (supertype.isAssignableFrom(rawSupertype)) {
          return getSupertype(contextRawType.getGenericSuperclass(), rawSupertype, supertype);
        }
        contextRawType = rawSupertype;
      }
    }
    return supertype;
  }

  /**
   * Erases a type to its Class. List<String> gives List.class, and List<String>[] gives
   * List[].class through a zero-length array instance. A type variable gives Object.class without
   * looking at its bounds. A wildcard uses its first upper bound, so ? super Integer gives
   * Object.class. Null or any other Type kind throws IllegalArgumentException.
   */
  public static Class<?> getRawType2(Type type) {
    if (type instanceof Class) {
      return (Class) type;
    }
    if (type instanceof ParameterizedType) {
      Type rawType = ((ParameterizedType) type).getRawType();
      checkArgument(rawType instanceof Class);
      return (Class) rawType;
    } else if (type instanceof GenericArrayType) {
      return Array.newInstance(getRawType2(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
    } else {
      if (type instanceof TypeVariable) {
        return Object.class;
      }
      if (type instanceof WildcardType) {
        return getRawType2(((WildcardType) type).getUpperBounds()[0]);
      }
      throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }
  }

  /**
   * Replaces type variables in toResolve with what they stand for as seen from context, whose
   * erased class is contextRawType. Example: resolving ArrayList's E with context
   * ArrayList<String> gets ArrayList<String> back from getSupertype, takes argument 0 and returns
   * String; resolving List<E> then yields a new List<String>. A variable declared by a method or
   * constructor, or one whose declaring class appears only raw, stays unresolved. hashMap must be
   * mutable and is shared by all the recursive calls.
   */
  public static Type resolve(Type context, Class<?> contextRawType, Type toResolve, HashMap<TypeVariable<?>, Type> hashMap) {
    TypeVariable<?> firstTypeVariable = null;
    TypeVariable<?> typeVariable;
    resolving:
    do {
      // Non-variable types are rebuilt only where a part changed, so an unchanged input comes back
      // as the same object, and the break ends the loop after one pass.
      if (!(toResolve instanceof TypeVariable)) {
        if ((toResolve instanceof Class) && ((Class<?>) toResolve).isArray()) {
          Class<?> original = (Class<?>) toResolve;
          Class<?> originalComponentType = original.getComponentType();
          Type newComponentType = resolve(context, contextRawType, originalComponentType, hashMap);
          toResolve = Objects.equals(originalComponentType, newComponentType) ? original : new GenericArrayTypeImpl(newComponentType);
        } else if (toResolve instanceof GenericArrayType) {
          GenericArrayType original2 = (GenericArrayType) toResolve;
          Type componentType = original2.getGenericComponentType();
          Type newComponentType2 = resolve(context, contextRawType, componentType, hashMap);
          toResolve = Objects.equals(componentType, newComponentType2) ? original2 : new GenericArrayTypeImpl(newComponentType2);
        } else if (toResolve instanceof ParameterizedType) {
          ParameterizedType original3 = (ParameterizedType) toResolve;
          Type ownerType = original3.getOwnerType();
          Type newOwnerType = resolve(context, contextRawType, ownerType, hashMap);
          // args is copied before its first write, leaving the array obtained from original3
          // untouched.
          boolean changed = !Objects.equals(newOwnerType, ownerType);
          Type[] args = original3.getActualTypeArguments();
          int length = args.length;
          for (int i = 0; i < length; i++) {
            Type resolvedTypeArgument = resolve(context, contextRawType, args[i], hashMap);
            if (!Objects.equals(resolvedTypeArgument, args[i])) {
              if (!changed) {
                args = (Type[]) args.clone();
                changed = true;
              }
              args[i] = resolvedTypeArgument;
            }
          }
          toResolve = !changed ? original3 : new ParameterizedTypeImpl(newOwnerType, original3.getRawType(), args);
        } else if (toResolve instanceof WildcardType) {
          Type[] lowerBounds = ((WildcardType) toResolve).getLowerBounds();
          Type[] upperBounds = ((WildcardType) toResolve).getUpperBounds();
          // Only single-bound wildcards are rewritten. ? super T keeps Object as its upper bound
          // and takes the resolved lower bound, for example ? super Integer, and ? extends T
          // becomes ? extends its resolved bound. A bound that resolves to a wildcard contributes
          // that wildcard's own bounds.
          if (lowerBounds.length == 1) {
            Type lowerBound = resolve(context, contextRawType, lowerBounds[0], hashMap);
            toResolve = lowerBound != lowerBounds[0] ? lowerBound instanceof WildcardType ? new WildcardTypeImpl(new Type[]{Object.class}, ((WildcardType) lowerBound).getLowerBounds()) : new WildcardTypeImpl(new Type[]{Object.class}, new Type[]{lowerBound}) : toResolve;
          } else if (upperBounds.length == 1) {
            Type upperBound = resolve(context, contextRawType, upperBounds[0], hashMap);
            toResolve = upperBound != upperBounds[0] ? upperBound instanceof WildcardType ? new WildcardTypeImpl(((WildcardType) upperBound).getUpperBounds(), EMPTY_TYPE_ARRAY) : new WildcardTypeImpl(new Type[]{upperBound}, EMPTY_TYPE_ARRAY) : toResolve;
          }
        }
        break;
      }
      typeVariable = (TypeVariable<?>) toResolve;
      Type previouslyResolved = hashMap.get(typeVariable);
      if (previouslyResolved != null) {
        // void.class marks a variable whose resolution is still in progress
        return previouslyResolved != void.class ? previouslyResolved : toResolve;
      }
      // Marking the variable before following it makes a chain that comes back to it return the
      // variable instead of looping forever.
      hashMap.put(typeVariable, void.class);
      if (firstTypeVariable == null) {
        firstTypeVariable = typeVariable;
      }
      GenericDeclaration genericDeclaration = typeVariable.getGenericDeclaration();
      Class<?> cls;
      if (genericDeclaration instanceof Class) {
        cls = (Class<?>) genericDeclaration;
      } else {
        cls = null;
      }
      if (cls != null) {
        // Finds how the declaring class is parameterized as seen from context. The matching actual
        // argument replaces the variable, and the loop runs again because that argument may itself
        // be a variable of another class.
        Type ptSuperType = getSupertype(context, contextRawType, cls);
        if (ptSuperType instanceof ParameterizedType) {
          TypeVariable<?>[] typeParameters = cls.getTypeParameters();
          int length = typeParameters.length;
          for (int i = 0; i < length; i++) {
            if (typeVariable.equals(typeParameters[i])) {
              toResolve = ((ParameterizedType) ptSuperType).getActualTypeArguments()[i];
              continue resolving;
            }
          }
          throw new NoSuchElementException();
        }
      }
      // No substitution is known, so the variable resolves to itself and the loop condition stops
      // the loop.
      toResolve = typeVariable;
    } while (toResolve != typeVariable);
    // Stores the final result under the first variable met, overwriting its in-progress marker for
    // later lookups with the same map.
    if (firstTypeVariable != null) {
      hashMap.put(firstTypeVariable, toResolve);
    }
    return toResolve;
  }

  /**
   * Classes print by getName, for example java.lang.String or Outer$Inner. Other types use their
   * own toString, so a canonical array prints as java.lang.String[].
   */
  public static String typeToString(Type type) {
    return type instanceof Class ? ((Class) type).getName() : type.toString();
  }
}
