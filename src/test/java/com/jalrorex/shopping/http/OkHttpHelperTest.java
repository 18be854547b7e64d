/*
 * Checks that OkHttpHelper.get reports each kind of failure to its BaseCallback on the main
 * thread. The cases are a 404, a 200 whose body doesn't parse as the callback's type, and a
 * refused connection. Recorder writes down each callback, and get waits until a final callback
 * arrives.
 */
package com.jalrorex.shopping.http;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.jalrorex.shopping.CourseApi;
import com.jalrorex.shopping.NetWork.request.Banner;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OkHttpHelperTest {

    @Test
    public void errorsReachTheCallbackOnTheMainThread() throws Exception {
        String base = CourseApi.start();
        // Binding port 0 takes a free port; closing the socket leaves nothing listening there, so
        // a connect is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();

        // The trailing {} makes anonymous subclasses, so each type argument is kept in a class.
        assertEquals("[before, response, error 404 null]", get(base + "/missing", new Recorder<List<Banner>>() {}));
        assertEquals("[before, response, error 200 JsonSyntaxException]", get(base + "/course_api/banner/query?type=1", new Recorder<Banner>() {}));
        assertEquals("[before, failure ConnectException]", get("http://127.0.0.1:" + closed.getLocalPort(), new Recorder<Banner>() {}));
    }

    private static String get(String url, Recorder<?> recorder) throws Exception {
        OkHttpHelper.getInstance().get(url, recorder);
        // Waits until success, error or failure has been recorded, since before and response come
        // first.
        CourseApi.await(() -> recorder.calls.toString().matches(".*(success|error|failure).*"));
        return recorder.calls.toString();
    }

    private abstract static class Recorder<T> extends BaseCallback<T> {
        final List<String> calls = new ArrayList<>();

        void add(String call) {
            // Any callback off the main looper gets the prefix "off main ", which breaks the
            // expected strings.
            calls.add(Looper.myLooper() == Looper.getMainLooper() ? call : "off main " + call);
        }

        public void onBeforeRequest(Request request) { add("before"); }
        public void onFailure(Request request, Exception e) { add("failure " + e.getClass().getSimpleName()); }
        public void onResponse(Response response) { add("response"); }
        public void onSuccess(Response response, T t) { add("success"); }
        /**
         * A null exception prints as "null", as in the 404 case.
         */
        public void onError(Response response, int code, Exception e) { add("error " + code + " " + (e == null ? null : e.getClass().getSimpleName())); }
    }
}
