package fontscale

/** Compose's `fontscaling.FontScaleConverter` interface. */
typealias SpDpConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
