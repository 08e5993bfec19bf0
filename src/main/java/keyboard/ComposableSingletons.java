/*
 * Creates once the composable lambda that wraps ComposableSingletonLambda.INSTANCE, so every use
 * shares one object under the same key.
 */
package keyboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(
            -833_263_908, false, ComposableSingletonLambda.INSTANCE
    );
}
