/*
 * Suspends until lastSyncTime emits, then returns that first value.
 */
package app.settings

import kotlinx.coroutines.flow.first

suspend fun SettingsManager.loadState() =
    lastSyncTime.first()
