package color

/** Glance's `Dimension`: the base of the layout dimension singletons and the dp dimension. */
abstract class ColorSpec
