/*
 * Builds and caches the Retrofit service for calls that need no token, runs calls through
 * toSubscribe, and turns the server's 400 replies to login and register into onError with the
 * server's message. The base URL lives in the shared apiBaseUrl, which CHttpUtilCommon also reads,
 * and each cached service is rebuilt once it no longer matches that URL. downloadFile builds a new
 * client for each call and wraps the response body so the listener sees progress while the
 * subscriber reads.
 */
package com.calratro.getfitone.httputil;

import com.google.gson.JsonObject;
import com.calratro.getfitone.activity.callback.OnDownLoadProgressListener;
import com.calratro.getfitone.httputil.bean.TClientNumber;
import com.calratro.getfitone.httputil.bean.TLoginBean;
import com.calratro.getfitone.modle.AppVersion;
import com.calratro.getfitone.modle.OadBean;
import com.calratro.getfitone.modle.WechatSportBean;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Calls that need no login token. Requests run on an IO thread and results come back on the main
 * thread, so subscribers may touch views; downloadFile delivers on the IO thread.
 */
public class HttpUtil {
    /** The app's own server; a stored custom host replaces it (CHttpUtilCommon.changeApiBaseUrl). */
    static final String BASE_URL = "https://api.fitness-service.example:505/api/";
    /**
     * volatile so that a URL set by changeApiBaseUrl on one thread is seen by the service getters
     * on another.
     */
    static volatile String apiBaseUrl = BASE_URL;
    private static HttpUtil instance;
    private HttpService service;
    private String serviceUrl;

    private HttpUtil() {
    }

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * Uses the same null-first check as CHttpUtilCommon.getService, because serviceUrl is null
     * until the first build.
     */
    public synchronized HttpService getSetServer() {
        if (service == null || !serviceUrl.equals(apiBaseUrl)) {
            serviceUrl = apiBaseUrl;
            // A plain client with no interceptors, so no Authorization header is sent.
            service = createService(serviceUrl, new OkHttpClient());
        }
        return service;
    }

    /**
     * Shared by both helpers. Gson parses bodies, and RxJavaCallAdapterFactory is what allows
     * Observable return types. Retrofit rejects a baseUrl that does not end in "/".
     */
    static HttpService createService(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HttpService.class);
    }

    /**
     * The request starts as soon as this runs; to cancel it, call unsubscribe on the subscriber
     * itself.
     */
    static <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The server refuses with 400 and its message as the body ("用户已经存在", "用户不存在"); that
     * message, or "网络请求错误" when the server can't be reached, goes to onError.
     */
    private static <T> Observable<Response<T>> withMessage(Observable<Response<T>> observable) {
        return observable.map(new Func1<Response<T>, Response<T>>() {
            @Override
            public Response<T> call(Response<T> response) {
                // Every other code, 401 and 500 included, passes through as a normal response for
                // the caller to inspect.
                if (response.code() != 400) {
                    return response;
                }
                // If the error body cannot be read, the message stays empty, so onError receives
                // an exception with an empty message.
                String message = "";
                try {
                    message = response.errorBody().string();
                } catch (IOException e) {
                    // an unreadable message counts as none
                }
                // Throwing inside map ends the stream and delivers this exception to onError.
                throw new IllegalStateException(message);
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<Response<T>>>() {
            @Override
            public Observable<Response<T>> call(Throwable e) {
                // Any IOException, such as a failed connection or a timeout, is replaced by one
                // with a fixed message and no cause. Other errors, including the 400 exception
                // above, pass through unchanged.
                return Observable.error(e instanceof IOException ? new IOException("网络请求错误") : e);
            }
        });
    }

    public void login(String username, Map<String, String> map, Subscriber<Response<TLoginBean>> subscriber) {
        // Adds the username to the caller's map, which changes that map.
        map.put("username", username);
        toSubscribe(withMessage(getSetServer().login(map)), subscriber);
    }

    public void register(String username, Map<String, String> map, Subscriber<Response<String>> subscriber) {
        map.put("username", username);
        toSubscribe(withMessage(getSetServer().register(map)), subscriber);
    }

    /**
     * Not wrapped in withMessage, so a 400 arrives as a normal Response; the same holds for the
     * calls below.
     */
    public void isPersonExit(String username, Subscriber<Response<String>> subscriber) {
        toSubscribe(getSetServer().isPersonExit(username), subscriber);
    }

    public void getAppVersion(Subscriber<Response<AppVersion>> subscriber, String deviceNumber, String currentVersion) {
        toSubscribe(getSetServer().getAppVersion(deviceNumber, currentVersion), subscriber);
    }

    public void uploadCrashLog(JsonObject log, Subscriber<Response<String>> subscriber) {
        toSubscribe(getSetServer().uploadCrashLog(log), subscriber);
    }

    public void updateVersionAfterConnect(JsonObject info, Subscriber<Response<String>> subscriber) {
        toSubscribe(getSetServer().updateVersionAfterConnect(info), subscriber);
    }

    public void getOadVersion(Map<String, String> params, Subscriber<Response<OadBean>> subscriber) {
        toSubscribe(getSetServer().getOadVersion(params), subscriber);
    }

    public void updateErrorOad(JsonObject log, Subscriber<Response<String>> subscriber) {
        toSubscribe(getSetServer().updateErrorOad(log), subscriber);
    }

    public void updateErrorSleep(JsonObject log, Subscriber<Response<String>> subscriber) {
        toSubscribe(getSetServer().updateErrorSleep(log), subscriber);
    }

    public void feedback(JsonObject feedback, Subscriber<Response<String>> subscriber) {
        toSubscribe(getSetServer().feedback(feedback), subscriber);
    }

    public void binderWechatSport(JsonObject params, Subscriber<Response<WechatSportBean>> subscriber) {
        toSubscribe(getSetServer().binderWechatSport(params), subscriber);
    }

    public void getDeviceNumber(String devicetype, Subscriber<Response<TClientNumber>> subscriber) {
        toSubscribe(getSetServer().getDeviceNumber(devicetype), subscriber);
    }

    public void convertDevice(Map<String, String> map, Subscriber<Response<TLoginBean>> subscriber) {
        toSubscribe(getSetServer().convertDevice(map), subscriber);
    }

    /**
     * Streams the file at url (absolute, or relative to the API base); the subscriber reads the
     * body on the IO thread while listener hears each chunk.
     */
    public void downloadFile(String url, final OnDownLoadProgressListener listener,
                             Subscriber<Response<ResponseBody>> subscriber) {
        // A new client per download attaches the progress interceptor to this call only.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        okhttp3.Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener)).build();
                    }
                }).build();
        // There is no observeOn, so onNext runs on the IO thread and the body can be read there
        // without blocking the main thread.
        createService(apiBaseUrl, client).downloadFile(url)
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final OnDownLoadProgressListener listener;
        /**
         * Created on the first source() call and reused afterwards, so the byte count builds up
         * across reads.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, OnDownLoadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long total = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // read returns -1 at the end of the stream; that case adds nothing and
                        // reports done. Example: a 1000-byte body read as 600, then 400, then -1
                        // reports (600,1000,false), (1000,1000,false), (1000,1000,true).
                        total += read != -1 ? read : 0;
                        // OkHttp's contentLength returns -1 when the length is unknown, and that
                        // value goes to the listener as is.
                        listener.update(total, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
