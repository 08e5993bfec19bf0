/*
 * Adapts a stored composable lambda to a two-argument function that takes a Composer and a Number.
 * The Number's value is never read. caseIndex 0 forwards to K_2.e and any other value to O.i.b,
 * both with the stored flags after bit 0 is set and updateChangedFlags is applied, and the result
 * is always Unit.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

class ComposableWrapper(val content: ComposableLambda, val changedFlags: Int, val caseIndex: Int) : (Any?, Any?) -> Any?
{
    override fun invoke(composer: Any?, i: Any?): Any? {
        composer as Composer
        i as Number
        when (caseIndex)
        {
            0 ->
            {
                k2.K_2.e(content, composer, updateChangedFlags(changedFlags or 0b1))
            }
            else ->
            {
                val flags = updateChangedFlags(changedFlags or 0b1)
                O.i.b(content, composer, flags)
            }
        }

        return Unit
    }
}
