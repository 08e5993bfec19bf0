package k2

typealias a_2 = androidx.work.Configuration.Provider
