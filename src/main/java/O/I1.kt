/*
 * Gathers material3 theme reads and button calls under short names. The theme reads take their
 * values from the current composition. o puts the small shape into a holder, and m and p consume
 * composition locals that present the colour scheme and the typography under short field names.
 * The four button methods pass every argument on unchanged to the library function named by its
 * class and JVM name, including the composer and the $changed and $default masks.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package O

import androidx.compose.runtime.Composer
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import bridge.JvmCompose

/** material3 functions gathered under one name: MaterialTheme.colorScheme/typography/shapes, the buttons. */
object I1 {
    /** MaterialTheme.shapes, with the field names the callers read. */
    class Shapes(@JvmField val b: Shape)

    /** MaterialTheme.shapes. */
    @JvmStatic fun o(composer: Composer): Shapes = Shapes(JvmCompose.read(composer) { MaterialTheme.shapes.small })

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @JvmStatic
    fun b(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
          contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
        // Button, TextButton and OutlinedButton share ButtonKt and one parameter order, so the
        // function name is the only difference between these three calls. Each bit of the $default
        // mask stands for one parameter position, in this order.
        JvmCompose.call("androidx.compose.material3.ButtonKt", "Button", onClick, modifier, enabled, shape, colors,
            elevation, border, contentPadding, interactionSource, content, composer, changed, default)
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @JvmStatic
    fun j(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
          contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
        // Same arguments and order as b, so a mask built for Button means the same parameters
        // here.
        JvmCompose.call("androidx.compose.material3.ButtonKt", "TextButton", onClick, modifier, enabled, shape, colors,
            elevation, border, contentPadding, interactionSource, content, composer, changed, default)
    }

    /** MaterialTheme.colorScheme. */
    @JvmStatic fun m(composer: Composer): U_2 = composer.consume(W_2.a)

    /** MaterialTheme.typography. */
    @JvmStatic fun p(composer: Composer): N2_2 = composer.consume(O2_2.a)

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic
    fun g(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?, composer: Composer,
          changed: Int, default: Int) {
        // IconButton lives in IconButtonKt and has no shape, elevation, border or padding
        // parameters. Its mask bits therefore count over six parameters, not ten.
        JvmCompose.call("androidx.compose.material3.IconButtonKt", "IconButton", onClick, modifier, enabled, colors,
            interactionSource, content, composer, changed, default)
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @JvmStatic
    fun h(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
          contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int) {
        // Same arguments and order as Button and TextButton.
        JvmCompose.call("androidx.compose.material3.ButtonKt", "OutlinedButton", onClick, modifier, enabled, shape, colors,
            elevation, border, contentPadding, interactionSource, content, composer, changed, default)
    }
}
