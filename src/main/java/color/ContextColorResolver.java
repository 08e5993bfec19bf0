/*
 * Stateless singleton that reads a color resource through Context.getColor, which applies the
 * context's theme.
 */
package color;

import android.content.Context;

public final class ContextColorResolver {

   public final  static ContextColorResolver INSTANCE = new ContextColorResolver();

    public final  int getColor(Context context, int resId) {
        return context.getColor(resId) ;
    }
}
