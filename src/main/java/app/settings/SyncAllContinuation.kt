/*
 * Runs only the manager's startup language sanitizing step.
 */
package app.settings

suspend fun SettingsManager.syncAll() {
    sanitizeLanguagesOnStartup()
}
