/*
 * Supplies two fixed row-scoped composable bodies chosen by kind: kind 0 draws a "Cancel" text
 * label, and any other kind builds a layout node aligned to the center end that holds a delete
 * icon. The companion creates both shared instances once, so callers reuse them instead of
 * allocating new lambdas on each composition. Each body skips its whole group when the change
 * flags match and the composer allows skipping. Otherwise it wraps its work in optional trace
 * events.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package screens

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import bridge.ComposablesKt
import androidx.compose.runtime.Composer
import bridge.ComposerKt
import bridge.Updater
import outline.Outlines
import icons.Icons
import layout.BoxMeasurePolicies
import androidx.compose.foundation.layout.RowScope
import material.Icon
import material.Text
import node.ComposeNodeProperties
import androidx.compose.ui.Alignment
import ui.ComposedModifier

/**
 * kind is fixed at construction and is only compared with 0, so every other value takes the
 * delete-icon branch.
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
                // Skips only when the bits under 0x11 equal exactly 16 and the composer reports it
                // may skip; for example changed 16 skips, while 17 or 0 always draws the label
                // again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1467904306, changed, -1,
                            "app.zenmenia.ui.screens.dictionary.ComposableSingletons\$DictionaryScreenKt.lambda-4.<anonymous> (DictionaryScreen.kt:231)"
                        )
                    }
                    Text.draw(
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
                    val modifier = a_2.j(c_2.b, 0.0f, 0.0f, 16f, 0.0f, 11)
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.CenterEnd, false)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifier.materialize(composer, modifier)
                    val factory = ComposeNodeProperties.nodeFactory
                    // The node can only be emitted through an applier, so a missing applier is
                    // reported before any node group opens.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opening the reusable node must be matched by endNode below. On first
                    // insertion the factory creates a fresh node; otherwise the node already at
                    // this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.`constructor-impl`(composer)
                    Updater.`set-impl`(nodeComposer, measurePolicy, ComposeNodeProperties.setMeasurePolicy)
                    Updater.`set-impl`(nodeComposer, localMap, ComposeNodeProperties.setLocalMap)
                    val setCompositeKeyHash = ComposeNodeProperties.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so recompositions that change nothing skip the update.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                        Outlines.updateCompositeKeyHash(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.`set-impl`(nodeComposer, materializedModifier, ComposeNodeProperties.setModifier)
                    val deleteIcon = Icons.delete()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)"
                        )
                    }
                    val colorScheme = composer.consume(O.W_2.a)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    // The icon is emitted as the node's only child, between the property setup and
                    // endNode, with the label "Delete".
                    Icon.draw(deleteIcon, "Delete", null, colorScheme.w, composer, 48, 4)
                    // Closes the node opened by startReusableNode; dropping this call or moving it
                    // before the icon would leave the composer's groups unbalanced.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
    }
}
