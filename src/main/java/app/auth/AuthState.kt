package app.auth

/** What is known of the user's session: still being checked, signed out, or [Authenticated]. */
sealed interface AuthState

/**
 * The session is not known yet: the user is neither signed in nor signed out.
 */
data object Loading : AuthState

data object Unauthenticated : AuthState
