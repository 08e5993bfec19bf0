package wrappers

/** Element type RouteTypeSelector's fold keeps (kind 1). */
interface LayoutModifierWrapper
