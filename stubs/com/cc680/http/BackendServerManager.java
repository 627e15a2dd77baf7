package com.cc680.http;

/**
 * Stand-in for the com.cc680 HTTP library, which no registry serves: only what this project calls.
 * Keeps the back end's host, that relative task URLs are joined to.
 */
public class BackendServerManager {

    private static volatile String host;

    public static void init(String host, boolean debug) {
        BackendServerManager.host = host;
    }

    public static String getHost() {
        return host;
    }
}
