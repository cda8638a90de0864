/*
 * Wraps the HttpService calls that need a token. Each public method gets its service from
 * getService, whose OkHttp interceptor adds the stored access token, and passes the call to
 * HttpUtil.toSubscribe, so the request runs on an IO thread and results arrive on the main thread.
 * The service follows the base URL in HttpUtil.apiBaseUrl and is rebuilt whenever that URL
 * changes. downloadHealthData chains a month query into one download per day.
 */
package com.calratro.getfitone.httputil;

import com.activeandroid.query.Select;
import com.google.gson.JsonArray;
import com.calratro.getfitone.httputil.bean.HealthDataBean;
import com.calratro.getfitone.httputil.bean.HealthMonthDataBean;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.DateVersionDown;
import com.calratro.getfitone.modle.HistoryBean;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.util.BaseUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Calls made with the login token: each request carries the Login table's AccessToken ("token "
 * and the Base64 of the server's token) as its Authorization header. An expired or missing token
 * comes back as a response with code 401.
 */
public class CHttpUtilCommon {
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static CHttpUtilCommon instance;
    private HttpService service;
    private String serviceUrl;

    private CHttpUtilCommon() {
    }

    public static synchronized CHttpUtilCommon getInstance() {
        if (instance == null) {
            instance = new CHttpUtilCommon();
        }
        return instance;
    }

    /**
     * Points every later call, with or without a token, at baseUrl (ending in "/").
     */
    public synchronized void changeApiBaseUrl(String baseUrl) {
        // This only writes the shared field. Each cached service notices the new URL and rebuilds
        // itself on its next getService or getSetServer call.
        HttpUtil.apiBaseUrl = baseUrl;
    }

    private synchronized HttpService getService() {
        // serviceUrl is null until the first build, so the null check on service must come first
        // or equals would throw.
        if (service == null || !serviceUrl.equals(HttpUtil.apiBaseUrl)) {
            serviceUrl = HttpUtil.apiBaseUrl;
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    // The token is read from the database on every request, so a new login or
                    // logout takes effect without rebuilding the client.
                    LoginBean login = new Select().from(LoginBean.class).where("onlyOnes=?", true).executeSingle();
                    Request.Builder request = chain.request().newBuilder();
                    // With no login row or no token, the request goes out without an Authorization
                    // header.
                    if (login != null && login.getAccessToken() != null) {
                        request.header("Authorization", login.getAccessToken());
                    }
                    return chain.proceed(request.build());
                }
            }).build();
            service = HttpUtil.createService(serviceUrl, client);
        }
        return service;
    }

    public void getPersonInfo(Subscriber<Response<TUserBean>> subscriber) {
        HttpUtil.toSubscribe(getService().getPersonInfo(), subscriber);
    }

    public void updatePersonInfo(Map<String, String> fields, Subscriber<Response<TUserBean>> subscriber) {
        HttpUtil.toSubscribe(getService().updatePersonInfo(fields), subscriber);
    }

    public void sendEmailCode(Map<String, String> info, Subscriber<Response<String>> subscriber) {
        HttpUtil.toSubscribe(getService().sendEmailCode(info), subscriber);
    }

    public void forgetPwd(Map<String, String> info, Subscriber<Response<String>> subscriber) {
        HttpUtil.toSubscribe(getService().forgetPwd(info), subscriber);
    }

    public void uploadMultHealthData(JsonArray days, Subscriber<Response<String>> subscriber) {
        HttpUtil.toSubscribe(getService().uploadMultHealthData(days), subscriber);
    }

    public void getHistoryData(String username, String type, Subscriber<Response<HistoryBean>> subscriber) {
        HttpUtil.toSubscribe(getService().getHistoryData(username, type), subscriber);
    }

    /**
     * Asks for the period's days and their versions (params: UserName, Days), then downloads, one
     * response each, the days that local lacks or holds in an older version. A refused first
     * request (401) comes through as the only response.
     */
    public void downloadHealthData(final String account, Map<String, String> params, List<DateVersionDown> local,
                                   Subscriber<Response<HealthDataBean>> subscriber) {
        // Maps each local date to its version; if a date appears twice, the later entry's version
        // wins.
        final Map<String, Integer> localVersions = new HashMap<>();
        for (DateVersionDown down : local) {
            localVersions.put(down.getDate(), down.getVersionInt());
        }
        // Captured once so that every per-day request in this chain uses the same service, even if
        // the base URL changes partway through.
        final HttpService service = getService();
        Observable<Response<HealthDataBean>> days = service.getHealthMonth(params).concatMap(
                new Func1<Response<List<HealthMonthDataBean>>, Observable<Response<HealthDataBean>>>() {
                    @Override
                    public Observable<Response<HealthDataBean>> call(Response<List<HealthMonthDataBean>> response) {
                        // A refused month request becomes a single error Response that carries the
                        // original error body and raw response. The subscriber therefore sees it
                        // in onNext, not onError.
                        if (!response.isSuccessful()) {
                            return Observable.just(Response.<HealthDataBean>error(response.errorBody(), response.raw()));
                        }
                        // A day passes only if it is missing locally or if BaseUtil.getInterValue
                        // of the server's dateversion is greater than the local version. Equal
                        // versions are skipped.
                        return Observable.from(response.body()).filter(new Func1<HealthMonthDataBean, Boolean>() {
                            @Override
                            public Boolean call(HealthMonthDataBean day) {
                                Integer version = localVersions.get(day.getDate());
                                return version == null || BaseUtil.getInterValue(day.getDateversion()) > version;
                            }
                        }).concatMap(new Func1<HealthMonthDataBean, Observable<Response<HealthDataBean>>>() {
                            @Override
                            public Observable<Response<HealthDataBean>> call(HealthMonthDataBean day) {
                                return service.getHealthData(account, day.getDate());
                            }
                        });
                    }
                });
        HttpUtil.toSubscribe(days, subscriber);
    }
}
