package Y2

/** Coil's `AsyncImagePainter.State.Loading`. Coil is not in the build: an empty stand-in for the type of midatix.Lambda14's parameter; never created. */
class c_2 private constructor()
