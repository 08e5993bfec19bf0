/*
 * Lets one function type stand in for several composable calls. Each instance stores a receiver,
 * an argument, a content lambda and changed flags, and invoke casts them to the parameter types of
 * the call chosen by caseIndex. Every branch sets bit 0 of the stored flags, passes them through
 * updateChangedFlags and returns Unit.
 */
package app.compose

import O.I1
import O.c2_2
import O.f2_2
import O.x0_2
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

// caseIndex selects which composable is called with the stored receiver, argument and content
class ContentCallWrapper(
    val receiver: Any?, val argument: Any?, val content: Function<*>, val changedFlags: Int,
    val caseIndex: Int
) : (Any?, Any?) -> Any? {
    /**
     * The casts throw ClassCastException before any composable runs if the caller passes something
     * other than a Composer and a Number; the number's value is never read.
     */
    override fun invoke(composer: Any?, i: Any?): Any? {
        composer as Composer
        i as Number
        // Cases 0 to 10 each return inside their branch, so the call after the when runs only for
        // other caseIndex values.
        when (caseIndex) {
            // Case 0 is the only branch that calls a member of the receiver itself, a
            // SaveableStateStore, and it passes the argument as that member's first parameter.
            0 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                (receiver as SaveableStateStore).SaveableStateProvider(argument, content as e5.e_2, composer, flags)
                return Unit
            }

            1 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                G.J_2.b(
                    receiver as Modifier, argument as K.O_2, content as ComposableLambda, composer, flags)
                return Unit
            }

            2 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                a.a_2.b(
                    receiver as K.l_2, argument as R.d_2, content as ComposableLambda, composer, flags)
                return Unit
            }

            3 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                x0_2.b(
                    receiver as View, argument as L0.b_2, content as e5.a_2, composer, flags)
                return Unit
            }

            // Cases 4 and 5 take the same argument and content types and differ only in receiver
            // type and in which I1 function they call.
            4 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                I1.e(receiver as c2_2, argument as Modifier, content as e5.f_2, composer, flags)
                return Unit
            }

            5 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                I1.i(receiver as f2_2, argument as Modifier, content as e5.f_2, composer, flags)
                return Unit
            }

            6 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                R3.a_2.b(
                    receiver as e5.a_2, argument as O0.s_2, content as ComposableLambda, composer, flags)
                return Unit
            }

            7 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                P.x.a(
                    receiver as androidx.lifecycle.t_2, argument as e5.c_2, content as e5.a_2, composer, flags)
                return Unit
            }

            // Cases 2 and 8 both go to a.a_2, but to different functions, b and e, with different
            // receiver and argument types.
            8 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                a.a_2.e(
                    receiver as NavBackStackEntry, argument as SaveableStateHolder, content as ComposableLambda, composer, flags)
                return Unit
            }

            9 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                o0.Y_2.c(
                    receiver as o0.b0_2, argument as Modifier, content as e5.e_2, composer, flags)
                return Unit
            }

            10 -> {
                val flags = updateChangedFlags(changedFlags or 0b1)
                r0.k0_2.a(
                    receiver as q0.k0_2, argument as r0.a0_2, content as e5.e_2, composer, flags)
                return Unit
            }
        }
        // Default branch, reached for any caseIndex above 10 or below 0; the receiver must be a
        // v.c_2 and the argument a Modifier.
        val flags = updateChangedFlags(changedFlags or 0b1)
        v.q_2.a(receiver as v.c_2, argument as Modifier, content as ComposableLambda, composer, flags)
        return Unit
    }
}
