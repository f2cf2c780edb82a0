// Stand-in for Picasso OkHttp3Downloader (not served as a jar for the version this app calls): only what this app calls.
package com.squareup.picasso;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttp3Downloader {
    private final OkHttpClient client;

    public OkHttp3Downloader(OkHttpClient client) {
        this.client = client;
    }

    public Response load(Request request) throws IOException {
        return client.newCall(request).execute();
    }
}
