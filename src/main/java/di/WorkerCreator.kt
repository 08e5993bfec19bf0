package di

import app.di.DependencyProvider

/** A worker's assisted factory as the worker factory reads it: [id] 0 CleanupWorker, else SyncWorker, from [owner]'s component. */
open class WorkerCreator(@JvmField val owner: DependencyProvider, @JvmField val id: Int)
