/*
 * Generic type such as Map<String, Integer>, stored as an optional owner, a raw type and an
 * argument array, each canonicalized on construction. Arguments must be non-null and
 * non-primitive. The array stays private to the instance because it is cloned both on the way in
 * and on the way out. Equality goes through TypeUtils.equal against any ParameterizedType.
 */
package instantiator;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    boolean isStaticOrTopLevelClass;
    Objects.requireNonNull(rawType);
    if (rawType instanceof Class) {
      Class<?> enclosingClass = (Class) rawType;
      // A class needs an owner type unless it is static or top level, so an inner class such as
      // Outer.Inner with a null owner throws IllegalArgumentException. Raw types that are not a
      // Class skip this check.
      isStaticOrTopLevelClass = Modifier.isStatic(enclosingClass.getModifiers()) || enclosingClass.getEnclosingClass() == null;
      TypeUtils.checkArgument(ownerType != null || isStaticOrTopLevelClass);
    }
    this.ownerType = ownerType == null ? null : TypeUtils.canonicalize(ownerType);
    this.rawType = TypeUtils.canonicalize(rawType);
    this.typeArguments = (Type[]) typeArguments.clone();
    for (int i = 0; i < this.typeArguments.length; i++) {
      Objects.requireNonNull(this.typeArguments[i]);
      TypeUtils.checkNotPrimitive(this.typeArguments[i]);
      Type[] typeArr = this.typeArguments;
      // Canonicalizes in place, which is why the caller's array was cloned first.
      typeArr[i] = TypeUtils.canonicalize(typeArr[i]);
    }
  }

  @Override
  public boolean equals(Object o) {
    return (o instanceof ParameterizedType) && TypeUtils.equal(this, (ParameterizedType) o);
  }

  @Override // java.lang.reflect.ParameterizedType
  public Type[] getActualTypeArguments() {
    return (Type[]) this.typeArguments.clone();
  }

  @Override // java.lang.reflect.ParameterizedType
  public Type getOwnerType() {
    return this.ownerType;
  }

  @Override // java.lang.reflect.ParameterizedType
  public Type getRawType() {
    return this.rawType;
  }

  @Override
  public int hashCode() {
    // XOR of the arguments' array hash, the raw type's hash and the owner's hash, with 0 for a
    // missing owner.
    int result = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
    Type type = this.ownerType;
    return result ^ (type != null ? type.hashCode() : 0);
  }

  @Override
  public String toString() {
    Type[] typeArguments = this.typeArguments;
    int length = typeArguments.length;
    Type type = this.rawType;
    // With no arguments only the raw type prints. Otherwise Map with String and Integer prints as
    // java.util.Map<java.lang.String, java.lang.Integer>. The builder capacity is only an initial
    // size guess.
    if (length == 0) {
      return TypeUtils.typeToString(type);
    }
    StringBuilder sb2 = new StringBuilder((length + 1) * 30);
    sb2.append(TypeUtils.typeToString(type));
    sb2.append("<");
    sb2.append(TypeUtils.typeToString(typeArguments[0]));
    for (int i = 1; i < length; i++) {
      sb2.append(", ").append(TypeUtils.typeToString(typeArguments[i]));
    }
    return sb2.append(">").toString();
  }
}
