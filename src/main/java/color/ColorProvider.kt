package color

/** Glance's `ColorProvider`: what the fixed and resource colour providers are. */
interface ColorProvider
