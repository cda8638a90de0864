/*
 * Declares the API endpoints for Retrofit. Each call returns an RxJava Observable of the full
 * Response, so callers can read the status code and error body themselves. HttpUtil builds a plain
 * instance for calls without a token, and CHttpUtilCommon builds one that adds the Authorization
 * header. Relative paths resolve against whichever base URL built the instance.
 */
package com.calratro.getfitone.httputil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.calratro.getfitone.httputil.bean.HealthDataBean;
import com.calratro.getfitone.httputil.bean.HealthMonthDataBean;
import com.calratro.getfitone.httputil.bean.TClientNumber;
import com.calratro.getfitone.httputil.bean.TLoginBean;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.AppVersion;
import com.calratro.getfitone.modle.HistoryBean;
import com.calratro.getfitone.modle.OadBean;
import com.calratro.getfitone.modle.WechatSportBean;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The API server's endpoints, relative to the API base URL. Calls under "account/info" and
 * "health/" need the login token.
 */
public interface HttpService {

    /**
     * HttpUtil.register adds the username field to the map before this call.
     */
    @FormUrlEncoded
    @POST("account/register")
    Observable<Response<String>> register(@FieldMap Map<String, String> fields);

    /**
     * A 400 reply is turned into an error carrying the server's message by HttpUtil.withMessage.
     */
    @FormUrlEncoded
    @POST("account/login")
    Observable<Response<TLoginBean>> login(@FieldMap Map<String, String> fields);

    /**
     * The username goes as a query parameter; a 400 here comes back as an ordinary Response.
     */
    @GET("account/exist")
    Observable<Response<String>> isPersonExit(@Query("username") String username);

    @FormUrlEncoded
    @POST("account/convert")
    Observable<Response<TLoginBean>> convertDevice(@FieldMap Map<String, String> fields);

    @GET("account/info")
    Observable<Response<TUserBean>> getPersonInfo();

    /**
     * Shares its path with getPersonInfo; the POST sends the changed fields as a form and returns
     * the user record.
     */
    @FormUrlEncoded
    @POST("account/info")
    Observable<Response<TUserBean>> updatePersonInfo(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("account/emailcode")
    Observable<Response<String>> sendEmailCode(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("account/resetpwd")
    Observable<Response<String>> forgetPwd(@FieldMap Map<String, String> fields);

    @GET("version/app")
    Observable<Response<AppVersion>> getAppVersion(@Query("deviceNumber") String deviceNumber,
                                                   @Query("currentVersion") String currentVersion);

    /**
     * Every entry of the map becomes a query parameter.
     */
    @GET("version/oad")
    Observable<Response<OadBean>> getOadVersion(@QueryMap Map<String, String> params);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String url);

    @GET("device/client")
    Observable<Response<TClientNumber>> getDeviceNumber(@Query("devicetype") String devicetype);

    /**
     * JsonObject bodies are written as JSON by the Gson converter.
     */
    @POST("wechat/bind")
    Observable<Response<WechatSportBean>> binderWechatSport(@Body JsonObject params);

    /**
     * The log endpoints take their payload as a JSON body and return the reply as a string.
     */
    @POST("log/crash")
    Observable<Response<String>> uploadCrashLog(@Body JsonObject log);

    @POST("log/version")
    Observable<Response<String>> updateVersionAfterConnect(@Body JsonObject info);

    @POST("log/oad")
    Observable<Response<String>> updateErrorOad(@Body JsonObject log);

    @POST("log/sleep")
    Observable<Response<String>> updateErrorSleep(@Body JsonObject log);

    @POST("log/feedback")
    Observable<Response<String>> feedback(@Body JsonObject feedback);

    /** The days of the period that the server holds, each with its data version. */
    @GET("health/month")
    Observable<Response<List<HealthMonthDataBean>>> getHealthMonth(@QueryMap Map<String, String> params);

    /**
     * Returns one day's data; CHttpUtilCommon calls it once for each day that needs downloading.
     */
    @GET("health/day")
    Observable<Response<HealthDataBean>> getHealthData(@Query("UserName") String account,
                                                       @Query("Date") String date);

    /**
     * Uploads several days in a single JSON array.
     */
    @POST("health/upload")
    Observable<Response<String>> uploadMultHealthData(@Body JsonArray days);

    @GET("health/history")
    Observable<Response<HistoryBean>> getHistoryData(@Query("UserName") String username,
                                                     @Query("Type") String type);
}
