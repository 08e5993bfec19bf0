/*
 * Holds twelve singleton instances of one Function2 class, each fixed to a kind from 0 to 11, and
 * invoke dispatches on that kind to run one small account-screen body with a Composer and an
 * integer flags value. Every body has the same shape: decide whether to skip, open a trace event
 * keyed with the integer AccountMidaTix uses for that instance, pass a string to G2_2.b or
 * F5.l_2.u() and a string to Q0_2.a, close the trace, and return Q4.o_2.a. Kinds 4, 5 and 6 also
 * read typography and colors from the composition first.
 */
package midatix;

import E0.z_2;

import O.G2_2;
import O.N2_2;
import O.O2_2;
import O.Q0_2;
import O.U_2;
import O.W_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Composable lambda bodies of the account screen; {@code kind} selects which one runs.
 */
public final class AccountScreenLambdas implements kotlin.jvm.functions.Function2 {
    /**
     * Kinds do not follow field order: kind 1 is the delete warning, and kind 11
     * (deleteAccountContent) has no case of its own and runs the default branch.
     */
    public static final AccountScreenLambdas accountTitleContent = new AccountScreenLambdas(0);
    public static final AccountScreenLambdas deleteAccountContent = new AccountScreenLambdas(11);
    public static final AccountScreenLambdas deleteWarningContent = new AccountScreenLambdas(1);
    public static final AccountScreenLambdas editIconContent = new AccountScreenLambdas(3);
    public static final AccountScreenLambdas editNameContent = new AccountScreenLambdas(8);
    public static final AccountScreenLambdas firstNameContent = new AccountScreenLambdas(9);
    public static final AccountScreenLambdas freeLabelContent = new AccountScreenLambdas(5);
    public static final AccountScreenLambdas headerTextContent = new AccountScreenLambdas(2);
    public static final AccountScreenLambdas lastNameContent = new AccountScreenLambdas(10);
    public static final AccountScreenLambdas proLabelContent = new AccountScreenLambdas(4);
    public static final AccountScreenLambdas resourceLabelContent = new AccountScreenLambdas(6);
    public static final AccountScreenLambdas settingsLabelContent = new AccountScreenLambdas(7);

    /**
     * Set once in the constructor and never changed, so one instance always runs the same case;
     * any value outside 0 to 10 lands in default.
     */
    public final int kind;

    /**
     * Any int is accepted; this class creates only the twelve static instances above.
     */
    public AccountScreenLambdas(int kind) {
        this.kind = kind;
    }

    /**
     * obj must be a Composer and obj2 a Number carrying the Compose changed flags, or the casts
     * throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // One class serves all twelve bodies; each case supplies only its text, styling and trace
        // key.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the low two bits of the flags are tested below; the full value is still
                // passed on to traceEventStart.
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two bits equal 2 and the composer reports it may
                // skip. For example, flags 2 or 6 (6 & 3 = 2) with skipping true go to
                // skipToGroupEnd, while flags 0 or 1 always run the body.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Trace calls happen only while a trace is in progress, so the body itself
                    // runs the same way with or without tracing.
                    if (ComposerKt.isTraceInProgress()) {
                        // This key must match the key used in AccountMidaTix for the
                        // same content, or trace events and the lambda group disagree.
                        ComposerKt.traceEventStart(-289789228, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-1.<anonymous> (AccountScreen.kt:89)");
                    }
                    // The first argument is the literal text; the trailing arguments are identical
                    // for the plain literal cases, kinds 0, 1, 8, 9, 10 and default.
                    G2_2.b("Account", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped run still has to consume this group through skipToGroupEnd, so the
                    // composer's position stays aligned with the previous composition.
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            case 1:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1081719537, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-10.<anonymous> (AccountScreen.kt:179)");
                    }
                    // Same shape as kind 0 but with the delete warning text; key -1081719537 ties
                    // it to AccountMidaTix.accountLambda.
                    G2_2.b("This will permanently delete your account and all data. This cannot be undone.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            // Unlike the literal cases, this text comes from u1.s_2.n with the composer on each
            // non-skipped run, and the call passes 0 rather than 6 after the composer.
            case 2:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1155380512, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-13.<anonymous> (AccountScreen.kt:202)");
                    }
                    // 2131755074 is a string resource id
                    G2_2.b(u1.s_2.n(composer, 2131755074), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            case 3:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1702554726, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-16.<anonymous> (AccountScreen.kt:295)");
                    }
                    // Kinds 3 and 7 pass the same F5.l_2.u() value and the same 48 and 12 to
                    // Q0_2.a, and differ only in the string, Edit name or Settings.
                    Q0_2.a(F5.l_2.u(), "Edit name", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            case 4:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1473028759, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-17.<anonymous> (AccountScreen.kt:343)");
                    }
                    // This is built on every non-skipped run before the theme reads; kind 5 builds
                    // the same value, and kind 6 uses 6 in place of 8.
                    Modifier modifier = androidx.compose.foundation.layout.a_2.h(R.n_2.d, 8, 2);
                    // Each theme read is wrapped in its own trace event, opened and closed inside
                    // the outer one, so starts and ends stay balanced as long as each read returns
                    // normally.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                    }
                    // composer.consume reads the value currently provided for the composition
                    // local O2_2.a, so the style follows whatever the enclosing composition
                    // supplies; field n gives the text style.
                    N2_2 typography = (N2_2) composer.consume(O2_2.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle textStyle = typography.n;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                    }
                    // The color is field d of the consumed W_2.a value, the same slot kind 6 uses.
                    U_2 colorScheme = (U_2) composer.consume(W_2.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Compared with kind 5, this call also passes z_2.k in the sixth position and
                    // uses different trailing integers.
                    G2_2.b("Pro", modifier, colorScheme.d, 0L, null, z_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196662, 0, 65496);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            // Kind 5 repeats kind 4's modifier and theme reads step for step; only the text, color
            // slot, sixth argument and trailing integers differ.
            case 5:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(842754674, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-18.<anonymous> (AccountScreen.kt:357)");
                    }
                    Modifier modifier = androidx.compose.foundation.layout.a_2.h(R.n_2.d, 8, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                    }
                    N2_2 typography = (N2_2) composer.consume(O2_2.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle textStyle = typography.n;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                    }
                    U_2 colorScheme = (U_2) composer.consume(W_2.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Uses color slot s instead of d and leaves the sixth argument null.
                    G2_2.b("Free", modifier, colorScheme.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65528);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            case 6:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2053843630, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-19.<anonymous> (AccountScreen.kt:402)");
                    }
                    // 2131755071 is a string resource id
                    String stringResource = u1.s_2.n(composer, 2131755071);
                    Modifier modifier = androidx.compose.foundation.layout.a_2.h(R.n_2.d, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                    }
                    N2_2 typography = (N2_2) composer.consume(O2_2.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Kind 6 takes typography field o, not n as kinds 4 and 5 do.
                    TextStyle textStyle = typography.o;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                    }
                    // Both consume calls run on every non-skipped pass, so a changed theme value
                    // reaches this label the next time the body runs.
                    U_2 colorScheme = (U_2) composer.consume(W_2.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    G2_2.b(stringResource, modifier, colorScheme.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            case 7:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1333312514, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-2.<anonymous> (AccountScreen.kt:92)");
                    }
                    Q0_2.a(F5.l_2.u(), "Settings", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            case 8:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-219229683, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-23.<anonymous> (AccountScreen.kt:451)");
                    }
                    // Kinds 8, 9 and 10 pass fixed English literals; only the text and the trace
                    // key differ between them.
                    G2_2.b("Edit name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            case 9:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-277591970, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-24.<anonymous> (AccountScreen.kt:457)");
                    }
                    G2_2.b("First name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            case 10:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2067959403, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-25.<anonymous> (AccountScreen.kt:464)");
                    }
                    G2_2.b("Last name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Q4.o_2.a;
            // Reached by kind 11 and by any other kind not matched above, so an unexpected kind
            // shows Delete account instead of failing.
            default:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2030209266, intValue, -1, "app.zenmenia.ui.screens.account.ComposableSingletons$AccountScreenKt.lambda-9.<anonymous> (AccountScreen.kt:178)");
                    }
                    // Text for kind 11; key -2030209266 pairs it with
                    // AccountMidaTix.deleteAccountLambda.
                    G2_2.b("Delete account", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Like every branch, this returns the shared Q4.o_2.a value to Function2 callers.
                return Q4.o_2.a;

        }
    }
}
