/*
 * Abstract receiving-side base joining BaseBinder with RestoreCredentialService, passing 0 to
 * BaseBinder.
 */
package credentials;

import binder.BaseBinder;

public abstract class RestoreCredentialStub extends BaseBinder implements RestoreCredentialService {

    public static final int DEFAULT_FLAGS = 0;

    protected RestoreCredentialStub() {
        super(0);
    }
}
