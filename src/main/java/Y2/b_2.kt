package Y2

/** Coil's `AsyncImagePainter.State.Error`. Coil is not in the build: an empty stand-in for the type of midatix.Lambda15's parameter; never created. */
class b_2 private constructor()
