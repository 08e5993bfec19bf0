/*
 * Field-less ColorSpec subtype, shared through the INSTANCE singleton.
 */
package color;

public final class HorizontalSpacing extends ColorSpec {

    public final  static HorizontalSpacing INSTANCE = new HorizontalSpacing();


}
