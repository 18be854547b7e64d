package com.jalrorex.shopping.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Sends GET requests and parses the JSON answers with Gson into the callback's type. Every
 * callback runs on the main thread.
 * Requests for the code's own server address go to the address in the system property
 * "shopping.server" when it is set.
 */
public class OkHttpHelper {

    private static final String SERVER = "http://203.0.113.10:8081";

    private static OkHttpHelper mInstance;

    private OkHttpClient mHttpClient = new OkHttpClient();
    private Gson mGson = new Gson();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpHelper() {
    }

    public static synchronized OkHttpHelper getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpHelper();
        }
        return mInstance;
    }

    public void get(String url, final BaseCallback callback) {
        final Request request = new Request.Builder()
                .url(url.replace(SERVER, System.getProperty("shopping.server", SERVER)))
                .get()
                .build();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBeforeRequest(request);
            }
        });
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(response);
                    }
                });
                if (!response.isSuccessful()) {
                    // The body is not read, so it is closed to free the connection.
                    response.body().close();
                    callbackError(callback, response, null);
                    return;
                }
                // The body is read here, off the main thread.
                String body = response.body().string();
                try {
                    final Object object = mGson.fromJson(body, callback.mType);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response, object);
                        }
                    });
                } catch (JsonParseException e) {
                    callbackError(callback, response, e);
                }
            }
        });
    }

    private void callbackError(final BaseCallback callback, final Response response, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response, response.code(), e);
            }
        });
    }
}
