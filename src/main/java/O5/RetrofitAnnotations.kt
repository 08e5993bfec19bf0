package O5

// Retrofit's request annotations under the names the API interface uses.
typealias a_2 = retrofit2.http.Body
typealias b_2 = retrofit2.http.DELETE
typealias f_2 = retrofit2.http.GET
typealias l_2 = retrofit2.http.Multipart
typealias n_2 = retrofit2.http.PATCH
typealias o_2 = retrofit2.http.POST
typealias q_2 = retrofit2.http.Part
typealias s_2 = retrofit2.http.Path
typealias t_2 = retrofit2.http.Query
