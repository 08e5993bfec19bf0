/*
 * Builds one ComposableLambda per account-screen content body at class load, each wrapping a
 * static function object and tagged with a fixed integer key. Most bodies come from the
 * AccountScreenLambdas and MoreAccountScreenLambdas singletons, while lambda14 and lambda15 take
 * theirs from getters on AccountScreenLambdas2Kt. Static initializers run in declaration order, so
 * the first field here loads AccountScreenLambdas before any wrapper is built. The false argument
 * is the Compose tracked flag.
 */
package midatix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Compose lambda instances for [AccountScreen].
 */
public abstract class AccountMidaTix {
    /**
     * Despite its name this wraps deleteWarningContent, the kind-1 body, and its key -1081719537
     * is the number that body passes to traceEventStart; every AccountScreenLambdas-backed field
     * here pairs its key with its body's trace key in the same way.
     */
    public static final ComposableLambda accountLambda = ComposableLambdaKt.composableLambdaInstance(-1081719537, false, AccountScreenLambdas.deleteWarningContent);
    public static final ComposableLambda accountTitleLambda = ComposableLambdaKt.composableLambdaInstance(-289789228, false, AccountScreenLambdas.accountTitleContent);
    /**
     * The MoreAccountScreenLambdas entries use the same factory, and every key in this class is
     * distinct from the others.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-491877868, false, MoreAccountScreenLambdas.content3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1640743567, false, MoreAccountScreenLambdas.content4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1827643292, false, MoreAccountScreenLambdas.content5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-274555931, false, MoreAccountScreenLambdas.content6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1352231047, false, MoreAccountScreenLambdas.content7);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1045756791, false, MoreAccountScreenLambdas.content8);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1787167097, false, MoreAccountScreenLambdas.content11);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1860751675, false, MoreAccountScreenLambdas.content12);
    /**
     * These two read their bodies through getters during static initialization, so each wraps
     * whatever its getter returns at that moment.
     */
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1174191469, false, AccountScreenLambdas2Kt.getLambda14());
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-2046554551, false, AccountScreenLambdas2Kt.getLambda15());
    /**
     * proLabelLambda and freeLabelLambda wrap the kind-4 and kind-5 bodies, which share a modifier
     * and text style but differ in text, color slot and one extra argument.
     */
    public static final ComposableLambda proLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1473028759, false, AccountScreenLambdas.proLabelContent);
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-1358107622, false, MoreAccountScreenLambdas.content20);
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(11787078, false, MoreAccountScreenLambdas.content21);
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(-533085496, false, MoreAccountScreenLambdas.content22);
    public static final ComposableLambda deleteAccountLambda = ComposableLambdaKt.composableLambdaInstance(-2030209266, false, AccountScreenLambdas.deleteAccountContent);
    public static final ComposableLambda editIconLambda = ComposableLambdaKt.composableLambdaInstance(1702554726, false, AccountScreenLambdas.editIconContent);
    public static final ComposableLambda editNameLambda = ComposableLambdaKt.composableLambdaInstance(-219229683, false, AccountScreenLambdas.editNameContent);
    /**
     * Named for an email label, but it wraps resourceLabelContent, the kind-6 body whose text is
     * looked up through the composer.
     */
    public static final ComposableLambda emailLabelLambda = ComposableLambdaKt.composableLambdaInstance(-2053843630, false, AccountScreenLambdas.resourceLabelContent);
    public static final ComposableLambda firstNameLambda = ComposableLambdaKt.composableLambdaInstance(-277591970, false, AccountScreenLambdas.firstNameContent);
    public static final ComposableLambda freeLabelLambda = ComposableLambdaKt.composableLambdaInstance(842754674, false, AccountScreenLambdas.freeLabelContent);
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1155380512, false, AccountScreenLambdas.headerTextContent);
    public static final ComposableLambda lastNameLambda = ComposableLambdaKt.composableLambdaInstance(-2067959403, false, AccountScreenLambdas.lastNameContent);
    public static final ComposableLambda settingsLabelLambda = ComposableLambdaKt.composableLambdaInstance(1333312514, false, AccountScreenLambdas.settingsLabelContent);
}
