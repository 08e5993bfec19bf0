/*
 * Renders the body of one of two dialogs as a Compose column holding two text fields. The kind
 * picks the layout: 0 for the edit-name layout, any other value for the dictionary entry layout.
 * Each field reads its text from firstName or lastName and writes edits back through a remembered
 * StateSetter. Typing therefore updates the state, and the next recomposition feeds the new text
 * back into the field. Both branches emit the column node by hand in the same order: start the
 * node, set the measure policy, locals, key hash and modifier, add both fields, then end the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package midatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import layout.BoxMeasurePolicies.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import dictionary.DictionaryScreenLabels
import material.TextFields

// Bodies of the edit-name dialog (kind 0) and of the dictionary entry dialog (other kinds):
// two text fields in a column, each bound to one of the states.
class DialogContent(
    val firstName: MutableState<Any?>,
    val lastName: MutableState<Any?>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer calls this with the group's changed bits. The two branches mainly differ in
     * their trace key, in what each field is given and in how the setters are remembered.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // The body is skipped only when the low two bits equal 2 and the composer allows
            // skipping. For example, changed = 2 gives 2 and may skip, while changed = 3 gives 3
            // and always runs the body.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Tracing calls are paired, and the matching traceEventEnd comes at the end of this
            // branch. The early return above happens before any start, so no trace section is left
            // open.
            if (isTraceInProgress()) {
                traceEventStart(
                    -491665970,
                    changed,
                    -1,
                    "app.zenmenia.ui.screens.account.EditNameDialog.<anonymous> (AccountScreen.kt:453)"
                )
            }
            // Children are stacked top to bottom with 12 dp between them and aligned to the start
            // edge by the policy built next.
            val verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(12.dp)
            val modifier: Modifier = Modifier
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 6)
            val compositeKeyHash: Int = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            // The plain Modifier is resolved against this composer before it is set on the node.
            val composition: Modifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Without an applier no node can be emitted, so invalidApplier is reached before
            // startReusableNode ever runs.
            if (composer.applier == null) {
                invalidApplier()
            }
            // This opens the node that endNode closes after the second text field, and the two
            // calls must stay paired.
            composer.startReusableNode()
            // On first composition a new layout node is created from the factory. On recomposition
            // the node already in place is reused instead.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Each set call applies its value to the node only while inserting or when the value
            // differs from the one remembered on the last pass.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Stores the key hash on the node only when it is new or has changed.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(composition, ComposeUiNode.SetModifier)
            // Reading the state here ties this scope to it, so a new value recomposes the dialog.
            // The cast lets null through but fails on any non-String value.
            val value = firstName.value as String?
            val fillModifier: FillElement = c_2.a
            // The replace group keeps the remembered setter slot matched to this call site across
            // recompositions.
            composer.startReplaceGroup(-180813274)
            var rememberedValue = composer.rememberedValue()
            // The setter is built only when the slot is empty. The same StateSetter of kind 0 is
            // then reused on every later pass, even if a different firstName instance is handed
            // in.
            if (rememberedValue === Composer.Empty) {
                rememberedValue = StateSetter(firstName, 0)
                composer.updateRememberedValue(rememberedValue)
            }
            val onValueChange = rememberedValue as (String) -> Unit
            composer.endReplaceGroup()
            // Both fields share the same modifier. This one gets the first name text, its setter
            // and AccountMidaTix.firstNameLambda.
            TextFields.textField(
                value, onValueChange, fillModifier, false, false, null, AccountMidaTix.firstNameLambda, null, null,
                null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296,
                12582912, 0, 8257464
            )
            val value1 = lastName.value as String?
            composer.startReplaceGroup(-180803867)
            var rememberedValue1 = composer.rememberedValue()
            if (rememberedValue1 === Composer.Empty) {
                // StateSetter kind 1 writes the edited text into lastName, just as kind 0 does for
                // firstName.
                rememberedValue1 = StateSetter(lastName, 1)
                composer.updateRememberedValue(rememberedValue1)
            }
            val onValueChange1 = rememberedValue1 as (String) -> Unit
            composer.endReplaceGroup()
            TextFields.textField(
                value1, onValueChange1, fillModifier, false, false, null, AccountMidaTix.lastNameLambda, null, null,
                null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296,
                12582912, 0, 8257464
            )
            // This closes the column node after both fields have been added to it as children.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This is the same skip rule as the edit-name branch, but this branch uses its own
            // trace key.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -585077140,
                    changed,
                    -1,
                    "app.zenmenia.ui.screens.dictionary.DictionaryEntryDialog.<anonymous> (DictionaryScreen.kt:202)"
                )
            }
            val verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(12.dp)
            val modifier: Modifier = Modifier
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 6)
            val compositeKeyHash: Int = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val composition: Modifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Stores the key hash on the node only when it is new or has changed.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(composition, ComposeUiNode.SetModifier)
            val value = firstName.value as String?
            val fillModifier: FillElement = c_2.a
            composer.startReplaceGroup(553502543)
            // Unlike the edit-name branch, the setter is rebuilt whenever composer.changed reports
            // a different firstName instance. As a result it always writes to the state passed in
            // on this pass.
            val changedState = composer.changed(firstName)
            var rememberedValue = composer.rememberedValue()
            if (changedState || rememberedValue === Composer.Empty) {
                // StateSetter kind 3 stores the text as a String, like kinds 0 and 1.
                rememberedValue = StateSetter(firstName, 3)
                composer.updateRememberedValue(rememberedValue)
            }
            val onValueChange = rememberedValue as (String) -> Unit
            composer.endReplaceGroup()
            // Only this first field receives DictionaryScreenLabels.firstFieldSupportingText. The
            // second field passes null in that position.
            TextFields.textField(
                value, onValueChange, fillModifier, false, false, null, DictionaryScreenLabels.firstFieldLabel, null,
                null, null, null, null, DictionaryScreenLabels.firstFieldSupportingText, false, null, null, null, true,
                0, 0, null, null, null, composer, 1573248, 12583296, 0, 8253368
            )
            val value1 = lastName.value as String?
            composer.startReplaceGroup(553518262)
            val changedState1 = composer.changed(lastName)
            var rememberedValue1 = composer.rememberedValue()
            if (changedState1 || rememberedValue1 === Composer.Empty) {
                // Kind 4 targets lastName and is rebuilt when a new lastName state instance
                // arrives.
                rememberedValue1 = StateSetter(lastName, 4)
                composer.updateRememberedValue(rememberedValue1)
            }
            val onValueChange1 = rememberedValue1 as (String) -> Unit
            composer.endReplaceGroup()
            TextFields.textField(
                value1, onValueChange1, fillModifier, false, false, null, DictionaryScreenLabels.secondFieldLabel, null,
                null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573248,
                12582912, 0, 8257464
            )
            // This closes the dictionary column and must pair with the startReusableNode above.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
