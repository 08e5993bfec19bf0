package Q1

/** loader's `AsyncTaskLoader.LoadTask`: the load run for [loader]. */
class a_2(val loader: F3.d_2)
