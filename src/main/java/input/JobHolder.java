/*
 * Shared state for launching jobs: pendingJob holds the most recently published job or null, and
 * progress is a Compose float state that starts at 0.
 */
package input;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class JobHolder {
   public final AtomicReference pendingJob = new AtomicReference<>(null);
   public final MutableFloatState progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
}
