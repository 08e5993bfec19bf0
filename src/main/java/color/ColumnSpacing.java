/*
 * ColorSpec subtype without fields, shared through the INSTANCE singleton.
 */
package color;

public final class ColumnSpacing extends ColorSpec {

    public final  static ColumnSpacing INSTANCE = new ColumnSpacing();


}
