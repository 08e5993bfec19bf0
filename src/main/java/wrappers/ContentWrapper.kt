package wrappers

/** Element type RouteTypeSelector's fold keeps (kind 0). */
interface ContentWrapper
