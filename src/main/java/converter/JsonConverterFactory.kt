package converter

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

fun JsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)
