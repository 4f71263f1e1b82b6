/*
 * Declares Retrofit POST endpoints in the task and rewardTask groups, plus user/setBirthday. Each
 * sends a form-encoded body with the single field content. Each returns a Call<String> that sends
 * nothing until the caller executes or enqueues it.
 */
package com.tortelin.boc_juke.net;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface TaskManage {
    /**
     * Paths are relative to NetClient.URL, so rewardTask/actorInfo is appended to that base. When
     * the service comes from NetClient, the cookie kept by ApiHeaders goes along with each
     * request.
     */
    @FormUrlEncoded
    @POST("index.php/rewardTask/actorInfo")
    Call<String> actorInfo(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/rewardTask/actorList")
    Call<String> actorList(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/rewardTask/comment")
    Call<String> comment(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/rewardTask/commentList")
    Call<String> commentList(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/task/interestRanking")
    Call<String> interestRanking(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/task/receiveTask")
    Call<String> receiveTask(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/rewardTask/report")
    Call<String> report(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/rewardTask/reward")
    Call<String> reward(@Field("content") String content);

    /**
     * Uses the same path as AccountManage.setBirthday, so either interface reaches the one
     * endpoint.
     */
    @FormUrlEncoded
    @POST("index.php/user/setBirthday")
    Call<String> setBirthday(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/task/taskInfo")
    Call<String> taskInfo(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/task/taskList")
    Call<String> taskList(@Field("content") String content);

    /**
     * The path uses task_submit with an underscore, matching the method name.
     */
    @FormUrlEncoded
    @POST("index.php/task/task_submit")
    Call<String> task_submit(@Field("content") String content);
}
