/*
 * Array type whose component is a generic type, for example List<String>[]. The component is
 * canonicalized on construction, so a Class array component becomes a nested GenericArrayTypeImpl.
 * Equality goes through TypeUtils.equal against any GenericArrayType, the hash is the component's
 * hash, and toString appends [] to the component's name.
 */
package instantiator;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
  public final Type componentType;

  public GenericArrayTypeImpl(Type componentType) {
    Objects.requireNonNull(componentType);
    this.componentType = TypeUtils.canonicalize(componentType);
  }

  @Override
  public boolean equals(Object o) {
    return (o instanceof GenericArrayType) && TypeUtils.equal(this, (GenericArrayType) o);
  }

  @Override // java.lang.reflect.GenericArrayType
  public Type getGenericComponentType() {
    return this.componentType;
  }

  @Override
  public int hashCode() {
    return this.componentType.hashCode();
  }

  @Override
  public String toString() {
    return TypeUtils.typeToString(this.componentType) + "[]";
  }
}
