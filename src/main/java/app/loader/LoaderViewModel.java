/*
 * Tears down every LoaderInfo held in loaders when the view model is cleared. For each one, the
 * loader is stopped and marked, its pending callback is detached, its listener slot is checked and
 * emptied, and its flags are reset. The array itself is emptied last.
 */
package app.loader;

import F3.d_2;

import androidx.lifecycle.ViewModel;

import q.N_2;

public class LoaderViewModel extends ViewModel {
    public static final ViewModelFactory factory = new ViewModelFactory(0);
    public final N_2 loaders = new N_2(0);
    public boolean started = false;

    @Override
    public final void onCleared() {
        N_2 loaderArray = this.loaders;
        int size = loaderArray.f();
        for (int i = 0; i < size; i++) {
            LoaderInfo loaderInfo = (LoaderInfo) loaderArray.g(i);
            d_2 loader = loaderInfo.loader;
            loader.a();
            loader.c = true;
            // Read into a local before h runs, since h nulls pendingValue and the later check
            // still needs the callback.
            LoaderCallback loaderCallback = loaderInfo.pendingValue;
            if (loaderCallback != null) {
                loaderInfo.h(loaderCallback);
            }
            // The loader must still point back at this LoaderInfo; an empty or different a_3
            // throws instead of clearing another listener.
            LoaderInfo listener = loader.a_3;
            if (listener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (listener != loaderInfo) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            loader.a_3 = null;
            if (loaderCallback != null) {
                boolean delivered = loaderCallback.delivered;
            }
            loader.d = true;
            loader.b = false;
            loader.c = false;
            loader.e = false;
        }
        // Nulls only the first g slots and resets the count to zero, so the array is reused while
        // its old entries can be garbage collected.
        int count = loaderArray.g;
        Object[] values = loaderArray.f;
        for (int j = 0; j < count; j++) {
            values[j] = null;
        }
        loaderArray.g = 0;
        loaderArray.d = false;
    }
}
