package stubs;

/**
 * The host pieces that a run or a test of the app under Robolectric starts before the application:
 * the Android Keystore stand-in and the API server stand-in, with the app's base URL setting
 * (system property zenmenia.api.url) and the keyboard's dictation URL (zenmenia.dictation.url) pointed at it on 127.0.0.1.
 */
public final class Host {
    private static ApiServer server;

    private Host() {}

    public static synchronized ApiServer start() {
        AndroidKeyStoreStandIn.install();
        if (server == null) {
            server = ApiServer.start();
            System.setProperty("zenmenia.api.url", server.baseUrl());
            System.setProperty("zenmenia.dictation.url", server.baseUrl());
        }
        return server;
    }
}
