/*
 * Signed-in AuthState with profile fields; the secondary constructor sets only provider.
 */
package app.auth

data class Authenticated(
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val provider: String,
    val photoUrl: String?,
) : AuthState {
    constructor(provider: String) : this("", null, null, provider, null)
}
