/*
 * Request body carrying a first and last name, serialized as first_name and last_name.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class UpdateNameRequest(
    @field:SerializedName("first_name") val firstName: String,
    @field:SerializedName("last_name")  val lastName: String,
)
