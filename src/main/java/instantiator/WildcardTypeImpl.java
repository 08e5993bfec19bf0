/*
 * Wildcard type holding exactly one upper bound and at most one lower bound, matching the forms ?,
 * ? extends X and ? super X. Bounds are canonicalized when stored. Equality goes through
 * TypeUtils.equal against any WildcardType, and the bound getters hand out new arrays.
 */
package instantiator;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
  public final Type lowerBound;
  public final Type upperBound;

  public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
    // Rejects more than one lower bound or anything but a single upper bound; a lower bound also
    // requires the upper bound to be exactly Object.class.
    TypeUtils.checkArgument(lowerBounds.length <= 1);
    TypeUtils.checkArgument(upperBounds.length == 1);
    if (lowerBounds.length == 1) {
      Objects.requireNonNull(lowerBounds[0]);
      TypeUtils.checkNotPrimitive(lowerBounds[0]);
      TypeUtils.checkArgument(upperBounds[0] == Object.class);
      this.lowerBound = TypeUtils.canonicalize(lowerBounds[0]);
      this.upperBound = Object.class;
      return;
    }
    Objects.requireNonNull(upperBounds[0]);
    TypeUtils.checkNotPrimitive(upperBounds[0]);
    this.lowerBound = null;
    this.upperBound = TypeUtils.canonicalize(upperBounds[0]);
  }

  @Override
  public boolean equals(Object o) {
    return (o instanceof WildcardType) && TypeUtils.equal(this, (WildcardType) o);
  }

  @Override // java.lang.reflect.WildcardType
  public Type[] getLowerBounds() {
    Type type = this.lowerBound;
    return type != null ? new Type[]{type} : TypeUtils.EMPTY_TYPE_ARRAY;
  }

  @Override // java.lang.reflect.WildcardType
  public Type[] getUpperBounds() {
    return new Type[]{this.upperBound};
  }

  @Override
  public int hashCode() {
    // Example: ? extends Number hashes to 1 ^ (31 + Number.class.hashCode()); a lower bound
    // replaces the 1 with 31 plus its hash.
    int result = 1;
    Type type = this.lowerBound;
    if (type != null) {
      result = 31 + type.hashCode();
    }
    return result ^ (31 + this.upperBound.hashCode());
  }

  @Override
  public String toString() {
    Type type = this.lowerBound;
    if (type != null) {
      return "? super " + TypeUtils.typeToString(type);
    }
    Type type2 = this.upperBound;
    // An upper bound of Object with no lower bound prints as a bare ?.
    if (type2 == Object.class) {
      return "?";
    }
    return "? extends " + TypeUtils.typeToString(type2);
  }
}
