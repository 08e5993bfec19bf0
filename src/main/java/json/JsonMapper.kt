package json

typealias JsonMapper = com.google.gson.Gson
