package binder

/** The GMS AIDL stub base: a Binder. */
open class BaseBinder(val flags: Int) : android.os.Binder()
