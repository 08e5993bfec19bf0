/*
 * Ties one loader object to an observable holder: the constructor claims the loader's single a_3
 * listener slot, e and f set the loader's flags, and h defers to the parent before forgetting the
 * stored observer and pendingValue. resubscribe reuses that stored pair to detach and reattach the
 * callback, and does nothing unless both are set.
 */
package app.loader;

import F3.d_2;

import androidx.lifecycle.B_2;
import androidx.lifecycle.C_2;
import androidx.lifecycle.t_2;

public final class LoaderInfo extends B_2 {

    public final d_2 loader;
    public t_2 observer;
    public LoaderCallback pendingValue;

    /**
     * Throws IllegalStateException when a_3 already holds a listener, so one loader can back at
     * most one LoaderInfo.
     */
    public LoaderInfo(d_2 loader) {
        this.loader = loader;
        if (loader.a_3 != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        loader.a_3 = this;
    }

    @Override
    public final void e() {
        d_2 loader = this.loader;
        loader.b = true;
        loader.d = false;
        loader.c = false;
        loader.i_2.drainPermits();
        loader.a();
        loader.g = new Q1.a_2(loader);
        loader.b();
    }

    @Override
    public final void f() {
        this.loader.b = false;
    }

    @Override
    public final void h(C_2 target) {
        super.h(target);
        this.observer = null;
        this.pendingValue = null;
    }

    public final void resubscribe() {
        t_2 owner = this.observer;
        LoaderCallback loaderCallback = this.pendingValue;
        if (owner == null || loaderCallback == null) {
            return;
        }
        // Uses super.h, not the override, so observer and pendingValue stay stored after the
        // callback is re-added and a later resubscribe still works.
        super.h(loaderCallback);
        d(owner, loaderCallback);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #0 : ");
        a.a_2.j(this.loader, sb);
        sb.append("}}");
        return sb.toString();
    }
}
