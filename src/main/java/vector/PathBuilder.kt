package vector

/** compose-ui vector `PathBuilder`. */
typealias PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder
