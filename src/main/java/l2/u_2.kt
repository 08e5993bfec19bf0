package l2

/** work-runtime's `WorkerFactory`, under the name R8 also gave other library statics. */
abstract class u_2 : androidx.work.WorkerFactory()
