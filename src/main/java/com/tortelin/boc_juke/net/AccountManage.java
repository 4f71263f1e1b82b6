/*
 * Declares Retrofit POST endpoints in the user, funds, common, rewardTask and feedback groups.
 * Each sends a form-encoded body whose only field is content; uploadImg also adds img. Every
 * method returns a Call<String>, and nothing goes over the network until the caller runs execute
 * or enqueue. The body comes back as a raw string through the StringConverterFactory that
 * NetClient registers. Paths have no leading slash, so Retrofit appends them to NetClient.URL; for
 * example, authLogin requests index.php/user/authLogin under that base. A service built from
 * NetClient's Retrofit also sends the cookie that ApiHeaders keeps.
 */
package com.tortelin.boc_juke.net;

import java.util.List;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface AccountManage {

    /**
     * The caller must pack every request parameter into the single content string, since the
     * server receives no other form field. Retrofit URL-encodes that value itself, so the caller
     * passes it unencoded.
     */
    @FormUrlEncoded
    @POST("index.php/user/authLogin")
    Call<String> authLogin(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/authStatus")
    Call<String> authStatus(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/captchasLogin")
    Call<String> captchasLogin(@Field("content") String content);

    /**
     * The method name and path differ: changePwd posts to user/userUpdatePwd.
     */
    @FormUrlEncoded
    @POST("index.php/user/userUpdatePwd")
    Call<String> changePwd(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/funds/checkPhoneRecharge")
    Call<String> checkPhoneRecharge(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/commonNotice")
    Call<String> commonNotice(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/deleteNotice")
    Call<String> deleteNotice(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/common/getAboutUs")
    Call<String> getAboutUs(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/common/getAgreement")
    Call<String> getAgreement(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/getCharacteristicsInfo")
    Call<String> getCharacteristicsInfo(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/common/getCityAll")
    Call<String> getCityAll(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/common/getHelpCenter")
    Call<String> getHelpCenter(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/getUserCharacteristics")
    Call<String> getUserCharacteristics(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/getUserStatus")
    Call<String> getUserStatus(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/funds/getWechatInfo")
    Call<String> getWechatInfo(@Field("content") String content);

    /**
     * login posts to user/userLogin. authLogin and captchasLogin are separate endpoints with the
     * same single-field shape.
     */
    @FormUrlEncoded
    @POST("index.php/user/userLogin")
    Call<String> login(@Field("content") String content);

    /**
     * This endpoint is in the rewardTask group, not user. markComment, myComment and
     * partakeComment all post there.
     */
    @FormUrlEncoded
    @POST("index.php/rewardTask/markComment")
    Call<String> markComment(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/markNotice")
    Call<String> markNotice(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/funds/myBill")
    Call<String> myBill(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/rewardTask/myComment")
    Call<String> myComment(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/funds/myWallet")
    Call<String> myWallet(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/noticeStatus")
    Call<String> noticeStatus(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/rewardTask/partakeComment")
    Call<String> partakeComment(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/funds/phoneRecharge")
    Call<String> phoneRecharge(@Field("content") String content);

    /**
     * query and send both post to the feedback group, which their bare names do not show.
     */
    @FormUrlEncoded
    @POST("index.php/feedback/query")
    Call<String> query(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/queryAddress")
    Call<String> queryAddress(@Field("content") String content);

    /**
     * register maps to user/userRegist. Keep the path spelling exactly as written, because the
     * server matches it literally.
     */
    @FormUrlEncoded
    @POST("index.php/user/userRegist")
    Call<String> register(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/saveAddress")
    Call<String> saveAddress(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/feedback/send")
    Call<String> send(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/userSendCode")
    Call<String> sendCode(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/setAddress")
    Call<String> setAddress(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/setAge")
    Call<String> setAge(@Field("content") String content);

    /**
     * TaskManage declares the same user/setBirthday path, so a change here may need a matching
     * change there.
     */
    @FormUrlEncoded
    @POST("index.php/user/setBirthday")
    Call<String> setBirthday(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/setMobile")
    Call<String> setMobile(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/setNickName")
    Call<String> setNickName(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/setSex")
    Call<String> setSex(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/setTradeAccount")
    Call<String> setTradeAccount(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/setUserCharacteristics")
    Call<String> setUserCharacteristics(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/setUserWechatfs")
    Call<String> setUserWechatfs(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/shareDetails")
    Call<String> shareDetails(@Field("content") String content);

    /**
     * Retrofit sends one img pair for each non-null list element, so a two-element list yields
     * img=a&img=b alongside content. A null list sends no img field.
     */
    @FormUrlEncoded
    @POST("index.php/user/setHeadThumb")
    Call<String> uploadImg(@Field("content") String content, @Field("img") List<String> imgs);

    @FormUrlEncoded
    @POST("index.php/user/userGetInfo")
    Call<String> userGetInfo(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/userSetFundPwd")
    Call<String> userSetFundPwd(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/userSign")
    Call<String> userSign(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/user/validateFundPwd")
    Call<String> validateFundPwd(@Field("content") String content);

    /**
     * version posts to common/getVersion.
     */
    @FormUrlEncoded
    @POST("index.php/common/getVersion")
    Call<String> version(@Field("content") String content);

    /**
     * A Call object can run only once, so retrying a withdraw or any other request needs a clone.
     */
    @FormUrlEncoded
    @POST("index.php/funds/withdraw")
    Call<String> withdraw(@Field("content") String content);

    @FormUrlEncoded
    @POST("index.php/funds/withdrawStatus")
    Call<String> withdrawStatus(@Field("content") String content);
}
