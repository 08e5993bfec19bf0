/*
 * Holds the default handwriting mode, HandwritingMode.NONE.
 */
package input;

public abstract class Constants {
   public static final HandwritingMode DEFAULT = HandwritingMode.NONE;
}
