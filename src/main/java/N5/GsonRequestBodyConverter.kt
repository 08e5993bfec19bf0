/*
 * Turns a value into a JSON request body: the Gson type adapter writes it through a UTF-8 writer
 * into an in-memory Okio buffer, and the buffered bytes become a body tagged with the JSON media
 * type.
 */
package N5

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

class GsonRequestBodyConverter(
    private val gson: Gson,
    private val adapter: TypeAdapter<Any>,
) : Converter<Any, RequestBody> {
    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        // Encodes the JSON as UTF-8, matching the charset declared in MEDIA_TYPE.
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)

        adapter.write(jsonWriter, value)

        // Closing flushes characters still held in the writer into the buffer, so reading before
        // this could give a short or empty body.
        jsonWriter.close()

        // Takes every byte written so far as one ByteString.
        return buffer.readByteString(buffer.size)
            .toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
