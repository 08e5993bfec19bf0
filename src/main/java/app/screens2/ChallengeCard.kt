/*
 * Renders a weekly-challenge card as a composable lambda that receives a ColumnScope. The card is
 * a padded column holding a header row, the challenge description, a linear progress bar and, only
 * while the challenge is not completed, a counter row. Each layout node goes through the same
 * steps: it is started as a reusable node, created or reused depending on whether the composer is
 * inserting, given its measure policy, composition locals, key hash and modifier through an
 * Updater, filled with children and then closed with endNode, so opens and closes must stay
 * balanced and nested. The completed flag picks the icon, the tint colors and which optional
 * groups appear. The icon vectors are built lazily and kept in static caches that every card
 * shares.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import bridge.PaddingKt
import bridge.SizeKt
import bridge.ComposablesKt
import androidx.compose.runtime.Composer
import bridge.ComposerKt
import bridge.Updater
import app.zenmenia.core.network.ChallengeResponse
import graphics.ColorConstants
import graphics.SolidColorFill
import helpers.ComposeNodeHelper
import iconcache.VerifiedIconCache
import iconstore.RadioCheckedIconCache
import androidx.compose.foundation.layout.Arrangement
import layout.BoxMeasurePolicies
import androidx.compose.foundation.layout.ColumnScope
import layout.LayoutHelper
import layout.Spacers
import material.AppTheme
import material.Icon
import material.LinearProgressIndicator
import material.Text
import node.ComposeNodeProperties
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ComposedModifier
import vector.ImageVectorBuilder
import androidx.compose.ui.graphics.vector.PathBuilder
import z.i0_2

/**
 * Constructor values are read once per composition of this card. progress drives both the bar and
 * the percentage text, while challenge supplies the description and the progress/target counter,
 * so the two figures shown can disagree if callers pass values that don't match.
 */
class ChallengeCard(
        val challenge: ChallengeResponse,
        val completed: Boolean,
        val progress: Float,
        val activeColor: Long,
        val inactiveColor: Long) :
        (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body runs when the masked changed flags differ from the tested pattern or the
        // composer is not skipping; otherwise skipToGroupEnd leaves the previously emitted content
        // in place.
        if ((changed and 17) != 16 || !composer.skipping) {

            // Tracing is bracketed: this start is paired with traceEventEnd at the end of the
            // body, and both sit behind the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    (-1508115046), changed, (-1), "app.zenmenia.ui.components.ChallengeCard.<anonymous> (ChallengeCard.kt:55)")
            }
            val emptyModifier = Modifier
            val paddedModifier = PaddingKt.padding(emptyModifier, 16f)
            // A single 8-unit gap is used by the spacedBy arrangements of both the column and the
            // header row.
            val spacing = 8f

            // Outer column: header row, description, progress bar and the optional counter row.
            val columnPolicy = BoxMeasurePolicies.columnMeasurePolicy(
                    Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
            // The key hash, locals and materialized modifier are captured before the node is
            // started, because they describe the composite position where the column node will
            // sit.
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ComposedModifier.materialize(composer, paddedModifier)
            val nodeFactory = ComposeNodeProperties.nodeFactory
            // The applier is checked before any node is started, so an invalid applier is reported
            // before the slot table is touched.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // When inserting, a new node comes from nodeFactory; during recomposition the node
            // already at this slot is reused instead.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.constructor_impl(composer)
            val setMeasurePolicy = ComposeNodeProperties.setMeasurePolicy
            Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeNodeProperties.setLocalMap
            Updater.set_impl_2(columnUpdater, columnLocals, setLocalMap)
            val setKeyHash = ComposeNodeProperties.setKeyHash
            // The key hash is written only on first insertion or when the stored value differs,
            // which avoids redundant writes on recomposition.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                ComposeNodeHelper.updateKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeNodeProperties.setModifier
            Updater.set_impl_2(columnUpdater, columnModifier, setModifier)

            // Header row: status icon, title, spacer and the "Completed" label.
            val fillWidth: FillElement = SizeKt.FillWholeMaxWidth
            val headerAlignment = Alignment.CenterVertically
            val headerPolicy = LayoutHelper.rowMeasurePolicy(
                    Arrangement.spacedBy(spacing.dp), headerAlignment, composer, 54)
            val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val headerLocals = composer.currentCompositionLocalMap
            // The header row fills the maximum width, which leaves room for the spacer to separate
            // the title from the trailing label.
            val headerModifier = ComposedModifier.materialize(composer, fillWidth)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val headerUpdater = Updater.constructor_impl(composer)
            Updater.set_impl_2(headerUpdater, headerPolicy, setMeasurePolicy)
            Updater.set_impl_2(headerUpdater, headerLocals, setLocalMap)
            if (headerUpdater.inserting || headerUpdater.rememberedValue() != headerKeyHash) {
                ComposeNodeHelper.updateKeyHash(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash)
            }
            Updater.set_impl_2(headerUpdater, headerModifier, setModifier)
            // This value is the receiver for the spacer modifiers in both the header and the
            // counter rows.
            val rowScope = i0_2.a
            val isCompleted = this.completed
            // Icon vectors are built on first use and cached.
            val icon = if (isCompleted) {
                // The cache is chosen by completion state: completed cards use the
                // "Filled.Verified" vector and the others use "Filled.RadioButtonChecked". A
                // vector is built only when its cache field is null, and it is stored before it is
                // returned, so later cards get the same instance.
                VerifiedIconCache.verifiedIcon ?: run {
                    val builder = ImageVectorBuilder(
                            "Filled.Verified", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fill = SolidColorFill(ColorConstants.black)
                    val path = PathBuilder()
                    path.moveTo(23f, 12f)
                    path.lineToRelative((-2.44f), (-2.79f))
                    path.lineToRelative(0.34f, (-3.69f))
                    path.lineToRelative((-3.61f), (-0.82f))
                    path.lineTo(15.4f, 1.5f)
                    path.lineTo(12f, 2.96f)
                    path.lineTo(8.6f, 1.5f)
                    path.lineTo(6.71f, 4.69f)
                    path.lineTo(3.1f, 5.5f)
                    path.lineTo(3.44f, 9.2f)
                    path.lineTo(1f, 12f)
                    path.lineToRelative(2.44f, 2.79f)
                    path.lineToRelative((-0.34f), 3.7f)
                    path.lineToRelative(3.61f, 0.82f)
                    path.lineTo(8.6f, 22.5f)
                    path.lineToRelative(3.4f, (-1.47f))
                    path.lineToRelative(3.4f, 1.46f)
                    path.lineToRelative(1.89f, (-3.19f))
                    path.lineToRelative(3.61f, (-0.82f))
                    path.lineToRelative((-0.34f), (-3.69f))
                    path.lineTo(23f, 12f)
                    path.close()
                    path.moveTo(10.09f, 16.72f)
                    path.lineToRelative((-3.8f), (-3.81f))
                    path.lineToRelative(1.48f, (-1.48f))
                    path.lineToRelative(2.32f, 2.33f)
                    path.lineToRelative(5.85f, (-5.87f))
                    path.lineToRelative(1.48f, 1.48f)
                    path.lineTo(10.09f, 16.72f)
                    path.close()
                    // Every subpath built above goes in as one path with a single black fill; the
                    // final color comes from the tint passed to Icon.draw.
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    val vector = builder.build()
                    VerifiedIconCache.verifiedIcon = vector
                    vector
                }
            } else {
                RadioCheckedIconCache.radioCheckedIcon ?: run {
                    val builder = ImageVectorBuilder(
                            "Filled.RadioButtonChecked", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fill = SolidColorFill(ColorConstants.black)
                    val path = PathBuilder()
                    path.moveTo(12f, 7f)
                    path.curveToRelative((-2.76f), 0f, (-5f), 2.24f, (-5f), 5f)
                    path.reflectiveCurveToRelative(2.24f, 5f, 5f, 5f)
                    path.reflectiveCurveToRelative(5f, (-2.24f), 5f, (-5f))
                    path.reflectiveCurveToRelative((-2.24f), (-5f), (-5f), (-5f))
                    path.close()
                    path.moveTo(12f, 2f)
                    path.curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                    path.reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                    path.reflectiveCurveToRelative(10f, (-4.48f), 10f, (-10f))
                    path.reflectiveCurveTo(17.52f, 2f, 12f, 2f)
                    path.close()
                    path.moveTo(12f, 20f)
                    path.curveToRelative((-4.42f), 0f, (-8f), (-3.58f), (-8f), (-8f))
                    path.reflectiveCurveToRelative(3.58f, (-8f), 8f, (-8f))
                    path.reflectiveCurveToRelative(8f, 3.58f, 8f, 8f)
                    path.reflectiveCurveToRelative((-3.58f), 8f, (-8f), 8f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    val vector = builder.build()
                    RadioCheckedIconCache.radioCheckedIcon = vector
                    vector
                }
            }
            val activeColor = this.activeColor
            val inactiveColor = this.inactiveColor
            // The icon is tinted with activeColor when completed and inactiveColor otherwise; the
            // progress bar makes the same choice further down.
            Icon.draw(
                    icon, null, null, (if (isCompleted) activeColor else inactiveColor), composer, 48, 4)
            val style = AppTheme.typography(composer).caption
            val weight = FontWeight.Bold
            Text.draw(
                    "WEEKLY CHALLENGE", null, AppTheme.colors(composer).muted, 0L, null, weight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composer, 196614, 0, 65498)
            // The spacer sits between the title and the optional "Completed" label.
            Spacers.spacer(rowScope.a(emptyModifier, 1f, true), composer, 0)
            // The replace group wraps the conditional label so the slot table stays consistent
            // when completed flips between recompositions; its key is a fixed constant that keeps
            // it apart from the other groups.
            composer.startReplaceGroup(-471374926)
            if (isCompleted) {
                Text.draw(
                    "Completed", null, activeColor, 0L, null, weight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, AppTheme.typography(composer).caption, composer, 196998, 0, 65498)
            }
            composer.endReplaceGroup()
            // This closes only the header row; the outer column stays open for the description,
            // the bar and the counter row.
            composer.endNode()
            val challenge = this.challenge
            Text.draw(
                challenge.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, AppTheme.typography(composer).body, composer, 0, 0, 65534)
            // The remembered provider is rebuilt when completed or progress changed since the last
            // composition, or when the slot is still empty on first composition. Otherwise the
            // stored instance is reused, so the indicator gets the same object across
            // recompositions whose inputs did not change.
            composer.startReplaceGroup(-1717527435)
            val completedChanged = composer.changed(isCompleted)
            val progress = this.progress
            // The non-short-circuit or makes sure composer.changed(progress) runs even when
            // completed already changed, so the slot for progress is always visited and updated in
            // the same order.
            val invalid = completedChanged or composer.changed(progress)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = ProgressClick(progress, isCompleted)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val progressProvider = remembered as () -> Float
            composer.endReplaceGroup()
            // The bar fills the full width and uses the same active/inactive color choice as the
            // icon, with the remembered provider supplying its progress.
            LinearProgressIndicator.draw(
                    progressProvider, fillWidth, (if (isCompleted) activeColor else inactiveColor), 0L,
                    0, 0f, null, composer, 48, 120)
            // This second replace group keeps the counter row's presence or absence stable in the
            // slot table when completed changes.
            composer.startReplaceGroup(-1717518196)
            if (!isCompleted) {
                // Counter row: "progress/target" on the left, percentage on the right.
                val counterPolicy = LayoutHelper.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val counterKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val counterLocals = composer.currentCompositionLocalMap
                val counterModifier = ComposedModifier.materialize(composer, fillWidth)
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val counterUpdater = Updater.constructor_impl(composer)
                Updater.set_impl_2(counterUpdater, counterPolicy, setMeasurePolicy)
                Updater.set_impl_2(counterUpdater, counterLocals, setLocalMap)
                if (counterUpdater.inserting || counterUpdater.rememberedValue() != counterKeyHash) {
                    ComposeNodeHelper.updateKeyHash(counterKeyHash, counterUpdater, counterKeyHash, setKeyHash)
                }
                Updater.set_impl_2(counterUpdater, counterModifier, setModifier)
                // Example: challenge.progress 3 and target 5 give "3/5"; this text comes from the
                // challenge object, not from the progress parameter.
                val countText = "${challenge.progress}/${challenge.target}"
                val countStyle = AppTheme.typography(composer).caption
                Text.draw(
                        countText, null, AppTheme.colors(composer).muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, countStyle, composer, 0, 0, 65530)
                Spacers.spacer(rowScope.a(emptyModifier, 1f, true), composer, 0)
                // Example: progress 0.456f becomes 45.6, and toInt truncates it to 45, giving
                // "45%". Nothing clamps the value, so 1.25f gives "125%" and a negative progress
                // gives a negative percentage.
                val percentText = "${(progress * 100).toInt()}%"
                val percentStyle = AppTheme.typography(composer).caption
                Text.draw(
                        percentText, null, AppTheme.colors(composer).muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, percentStyle, composer, 0, 0, 65530)
                // This closes the counter row opened inside the not-completed branch, so it is
                // balanced only on that path.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // This closes the outer column and balances the first startReusableNode; it must come
            // after every child node has been closed.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipping, no nodes are opened, so no endNode calls are needed on this path.
            composer.skipToGroupEnd()
        }
    }
}
