/*
 * Gson maps a JSON profile's snake_case keys, such as first_name, onto these properties; name
 * parts and the photo URL are declared nullable.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class MeResponse(
    @SerializedName("email") val email: String,
    @SerializedName("provider") val provider: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("photo_url") val photoUrl: String? = null
)
