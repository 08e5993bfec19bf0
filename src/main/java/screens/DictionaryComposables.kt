package screens

import androidx.compose.foundation.layout.Paddings
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import composehelpers.ComposerHelpers
import icons.Icons
import layout.BoxMeasurePolicies
import layout.RowScope
import material.ColorSchemeLocals
import material.IconComposables
import material.TextComposables
import node.ComposeUiNodeSetters
import ui.Alignments
import ui.ModifierMaterializer

/**
 * kind picks the content: 0 is the cancel button label, any other value is the delete background.
 */
class DictionaryComposables(@JvmField val kind: Int) : Function3<RowScope, Composer, Int, Unit> {

    companion object {
        @JvmField
        val cancelButtonContent = DictionaryComposables(0)

        @JvmField
        val deleteBackground = DictionaryComposables(1)
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // Composition is skipped only when the changed bits say the inputs are unchanged
                // and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1467904306, changed, -1,
                            "app.zenmenia.ui.screens.dictionary.ComposableSingletons\$DictionaryScreenKt.lambda-4.<anonymous> (DictionaryScreen.kt:231)"
                        )
                    }
                    TextComposables.text(
                        "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1576762225, changed, -1,
                            "app.zenmenia.ui.screens.dictionary.ComposableSingletons\$DictionaryScreenKt.lambda-8.<anonymous> (DictionaryScreen.kt:263)"
                        )
                    }
                    // Inlined box layout holding the delete icon
                    val modifier = Paddings.padding(SizeModifiers.fillMaxSize, 0.0f, 0.0f, 16f, 0.0f, 11)
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.centerEnd, false)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeUiNodeSetters.constructor
                    // A node can only be emitted under an applier; otherwise this fails before any
                    // node is started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // A node is created on first insertion and reused on recomposition.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.`constructor-impl`(composer)
                    Updater.`set-impl`(nodeComposer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    Updater.`set-impl`(nodeComposer, localMap, ComposeUiNodeSetters.setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids redundant updates.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.`set-impl`(nodeComposer, materializedModifier, ComposeUiNodeSetters.setModifier)
                    val deleteIcon = Icons.delete()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                        )
                    }
                    // The icon tint is read from the current color scheme, so it follows theme
                    // changes.
                    val colorScheme = composer.consume(ColorSchemeLocals.localColorScheme)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    IconComposables.icon(deleteIcon, "Delete", null, colorScheme.error, composer, 48, 4)
                    // This must close the node started by startReusableNode above, or the group
                    // structure breaks.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
    }
}
