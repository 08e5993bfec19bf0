package androidx.lifecycle

/** lifecycle's `MutableLiveData`, its callbacks under short names: [e] onActive, [f] onInactive, [h] removeObserver, [d] observe. */
open class B_2 : MutableLiveData<Any?>() {
    open fun e() {}
    open fun f() {}
    open fun h(observer: C_2) = removeObserver(observer)
    fun d(owner: t_2, observer: C_2) = observe(owner, observer)
    override fun onActive() = e()
    override fun onInactive() = f()
}

/** lifecycle's `Observer`. */
interface C_2 : Observer<Any?>

/** lifecycle's `LifecycleOwner`. */
interface t_2 : LifecycleOwner
