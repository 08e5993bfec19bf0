/*
 * Field-less ColorSpec subtype, exposed as the INSTANCE singleton.
 */
package color;

public final class ThemeColorSpec extends ColorSpec {

    public final  static ThemeColorSpec INSTANCE = new ThemeColorSpec();

}
