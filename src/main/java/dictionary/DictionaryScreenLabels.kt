package dictionary

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The dictionary entry dialog's field labels (singletons of DictionaryScreen.kt, used by midatix.DialogContent's dictionary kinds). */
object DictionaryScreenLabels {
    /**
     * Created once and shared, so every dialog reuses the same label lambdas instead of making new
     * ones.
     */
    @JvmField val firstFieldLabel: @Composable () -> Unit = { Text("Word or phrase") }
    @JvmField val firstFieldSupportingText: @Composable () -> Unit = { Text("As it should be written") }
    @JvmField val secondFieldLabel: @Composable () -> Unit = { Text("Replacement (optional)") }
}
