package Y2

/**
 * Coil's `SubcomposeAsyncImageScope`, the receiver of `SubcomposeAsyncImage`'s loading and error slots.
 * Coil is not in the build: this empty stand-in only lets the slot lambdas (midatix.Lambda14/15) compile; nothing implements it.
 */
interface w_2
