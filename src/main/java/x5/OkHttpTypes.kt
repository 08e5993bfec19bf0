package x5

typealias s_2 = okhttp3.MultipartBody.Part
typealias y_2 = okhttp3.RequestBody
