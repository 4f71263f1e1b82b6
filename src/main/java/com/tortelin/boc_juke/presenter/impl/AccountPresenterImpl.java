/*
 * Turns account-related UI actions into requests on a Retrofit AccountManage service and hands the
 * replies back to a BaseView. Each request method puts its scalar arguments under fixed keys in a
 * fresh JsonUtil, turns them into one string with encrypt(), and enqueues the matching service
 * call so it completes asynchronously. All request methods but getUserStatus show the view's
 * loading indicator before enqueueing and hide it when the call completes. Replies reach the view
 * by one of two paths. Calls that pass this object as the callback end in the onResponse at the
 * bottom, which forwards only non-null bodies through setData. Calls with their own anonymous
 * callback pass the body unchanged to setDatas.
 */
package com.tortelin.boc_juke.presenter.impl;

import com.tortelin.boc_juke.net.AccountManage;
import com.tortelin.boc_juke.net.NetClient;
import com.tortelin.boc_juke.presenter.AccountPresenter;
import com.tortelin.boc_juke.ui.view.BaseView;
import com.tortelin.boc_juke.util.BocUtil;
import com.tortelin.boc_juke.util.JsonUtil;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Serves as the shared Retrofit callback for most requests: any call enqueued with this reports
 * through the onResponse and onFailure at the end of the class, not through a handler of its own.
 */
public class AccountPresenterImpl implements AccountPresenter, Callback<String> {
    /**
     * 和界面交互的接口
     */
    private BaseView mView;
    /**
     * Retrofit proxy for the AccountManage interface. Every request method calls one of its
     * methods with the encrypted parameter string and enqueues the call it returns.
     */
    private AccountManage mService;

    /**
     * Both fields are set only here and never reassigned. The view passed in receives every
     * callback from this presenter, and all requests share the service built from NetClient's
     * Retrofit instance.
     */
    public AccountPresenterImpl(BaseView view) {
        mView = view;
        mService = NetClient.INSTANCE.net().create(AccountManage.class);
    }

    @Override
    public void register(String mobile, String password, String inviteCode, String code, String terminalNo, String token) {
        // Loading is shown before the call is enqueued, so the hideLoading from the callback comes
        // after it. Moving this below enqueue would leave the order between show and hide to
        // timing.
        mView.showLoading();
        // The keys are fixed strings, and the token entry is filled from BocUtil.IMEI. encrypt()
        // turns the whole set into the single string the service method takes. Here mobile,
        // password, inviteCode, code, terminalNo and token give six entries in one encrypted
        // string.
        String encrypt = new JsonUtil()
                .setParam("mobile", mobile)
                .setParam("password", password)
                .setParam("inviteCode", inviteCode)
                .setParam("code", code)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        // enqueue(this) does not block the caller. The outcome arrives later in this class's
        // onResponse or onFailure, so the view gets the body through setData or gets nothing if
        // the body is null.
        mService.register(encrypt).enqueue(this);
    }

    /**
     * The mobile and type values are passed through unchanged. The presenter does not check the
     * number's format, and any rule on type is left outside this class.
     */
    @Override
    public void sendCode(String mobile, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("mobile", mobile)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.sendCode(encrypt).enqueue(this);
    }

    /**
     * The username argument is stored under the key "account", not "username". That is the same
     * key every other account method here uses for the user.
     */
    @Override
    public void Login(String username, String password, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", username)
                .setParam("password", password)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.login(encrypt).enqueue(this);
    }

    /**
     * The new password, oldPassword and flag travel together in one encrypted payload. The
     * presenter neither compares the two passwords nor checks that they are non-empty before
     * sending.
     */
    @Override
    public void changePwd(String account, String flag, String password, String oldPassword, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("flag", flag)
                .setParam("password", password)
                .setParam("oldPassword", oldPassword)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.changePwd(encrypt).enqueue(this);
    }

    /**
     * Only the scalar fields go through JsonUtil. The imgCode list is not part of the encrypted
     * string and is handed to the service as a separate second argument, so how it is sent is set
     * by the AccountManage declaration.
     */
    @Override
    public void UploadImg(String account, List<String> imgCode, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.uploadImg(encrypt, imgCode).enqueue(this);
    }

    /**
     * Sends the same payload to the same endpoint as userGetInfos below. Here the reply goes to
     * setData, and only when the body is non-null.
     */
    @Override
    public void userGetInfo(String account, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.userGetInfo(encrypt).enqueue(this);
    }


    /**
     * Builds the same five entries and calls the same userGetInfo service method as userGetInfo.
     * The only difference is its own callback, which hands the reply to setDatas rather than
     * setData.
     */
    @Override
    public void userGetInfos(String account, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        // A null body is passed to setDatas as is. A failure only hides loading, so the view
        // receives no data at all.
        mService.userGetInfo(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();
                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();
            }
        });
    }



    /**
     * Unlike setAge or setNickName, no type entry is sent. The payload is account, mobile,
     * terminalNo and token, and the reply reaches setData through the shared callback.
     */
    @Override
    public void setMobile(String account, String mobile, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("mobile", mobile)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.setMobile(encrypt).enqueue(this);
    }

    /**
     * sex is sent as the string given, with no type entry. The presenter does not limit it to a
     * fixed set of values.
     */
    @Override
    public void setSex(String account, String sex, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("sex", sex)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.setSex(encrypt).enqueue(this);
    }

    /**
     * age is a string, so no numeric range or format is checked before the request. A type entry
     * is sent next to it.
     */
    @Override
    public void setAge(String account, String age, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("age", age)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.setAge(encrypt).enqueue(this);
    }

    /**
     * Points the account at an existing address by addressid. The full address fields are sent
     * only by saveAddress.
     */
    @Override
    public void setAddress(String account, String addressid, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("addressid", addressid)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.setAddress(encrypt).enqueue(this);
    }

    /**
     * realname and tradeAccount are sent together in one payload, so both are updated by a single
     * request. The reply comes back through setData.
     */
    @Override
    public void setTradeAccount(String account, String realname, String tradeAccount, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("realname", realname)
                .setParam("tradeAccount", tradeAccount)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.setTradeAccount(encrypt).enqueue(this);
    }

    /**
     * birthday is passed as given. No date parsing or formatting happens in the presenter, so the
     * caller must already supply the form the service expects.
     */
    @Override
    public void setBirthday(String account, String birthday, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("birthday", birthday)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.setBirthday(encrypt).enqueue(this);
    }

    /**
     * nickName and type are sent with the account. An empty or null nickName is not filtered here
     * and goes to JsonUtil as it is.
     */
    @Override
    public void setNickName(String account, String nickName, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("nickName", nickName)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.setNickName(encrypt).enqueue(this);
    }

    /**
     * Stores the value under "fundPassword". validateFundPwd below sends its value under a
     * different key, "fundPwd", so the two key names must not be made to match without also
     * changing the service side.
     */
    @Override
    public void userSetFundPwd(String account, String fundPassword, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("fundPassword", fundPassword)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.userSetFundPwd(encrypt).enqueue(this);
    }

    /**
     * Signs in with a mobile and a code rather than an account and password. The reply goes
     * through the shared callback, the same as Login.
     */
    @Override
    public void captchasLogin(String mobile, String code, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("mobile", mobile)
                .setParam("code", code)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.captchasLogin(encrypt).enqueue(this);
    }

    /**
     * Sends only the account with terminalNo and token. The reply reaches setData when its body is
     * non-null.
     */
    @Override
    public void getUserCharacteristics(String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.getUserCharacteristics(encrypt).enqueue(this);
    }

    /**
     * Sends the same account and spid payload as setUserCharacteristics but uses the shared
     * callback. The view therefore gets this reply through setData.
     */
    @Override
    public void getCharacteristicsInfo(String account, String spid, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("spid", spid)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.getCharacteristicsInfo(encrypt).enqueue(this);
    }

    /**
     * Its own callback gives this reply to setDatas, while getCharacteristicsInfo, which sends
     * identical fields, reports through setData. Switching either one to the other callback would
     * merge the two results on one view method.
     */
    @Override
    public void setUserCharacteristics(String account, String spid, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("spid", spid)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.setUserCharacteristics(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();
                // The body reaches setDatas even when it is null, unlike the shared onResponse,
                // which drops a null body.
                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();
            }
        });
    }

    /**
     * Sends the account with terminalNo and token only. The result is delivered through setData.
     */
    @Override
    public void myWallet(String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.myWallet(encrypt).enqueue(this);
    }

    /**
     * Sends the same account, mobile and money fields as phoneRecharge. Both replies arrive
     * through setData, so a view that calls one after the other must read the body to know which
     * result it holds.
     */
    @Override
    public void checkPhoneRecharge(String account, String mobile, String money, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("mobile", mobile)
                .setParam("money", money)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.checkPhoneRecharge(encrypt).enqueue(this);
    }

    /**
     * money is a string, and the presenter does not parse, round or limit the amount before it
     * goes into the payload.
     */
    @Override
    public void phoneRecharge(String account, String mobile, String money, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("mobile", mobile)
                .setParam("money", money)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.phoneRecharge(encrypt).enqueue(this);
    }

    /**
     * For a first page of ten, pageNo "1" and pageSize "10" sit next to account, terminalNo and
     * token before encryption. The paging values are not checked, so "0" or an empty string is
     * sent as it is.
     */
    @Override
    public void query(String pageNo, String pageSize, String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("pageNo", pageNo)
                .setParam("pageSize", pageSize)
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.query(encrypt).enqueue(this);
    }


    /**
     * The content text and the account are placed in the same payload. The reply is delivered
     * through setData when its body is non-null.
     */
    @Override
    public void send(String content, String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("content", content)
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.send(encrypt).enqueue(this);
    }

    /**
     * Needs only the account. A repeated call sends a new, identical request, because the
     * presenter keeps no record of earlier calls.
     */
    @Override
    public void userSign(String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.userSign(encrypt).enqueue(this);
    }

    /**
     * Takes no account: the payload holds only terminalNo and the token entry. getAboutUs,
     * getAgreement and getCityAll send this same two-entry shape.
     */
    @Override
    public void getHelpCenter(String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.getHelpCenter(encrypt).enqueue(this);
    }

    /**
     * Same two-entry payload as getHelpCenter. The reply arrives through setData.
     */
    @Override
    public void getAboutUs(String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.getAboutUs(encrypt).enqueue(this);
    }

    /**
     * Same two-entry payload as getHelpCenter and getAboutUs, answered through the shared
     * callback.
     */
    @Override
    public void getAgreement(String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.getAgreement(encrypt).enqueue(this);

    }

    /**
     * Sends userid, nickName, thumb and type with no account entry. The seven-argument overload
     * below calls the same service method with an account entry added.
     */
    @Override
    public void authLogin(String userid, String nickName, String thumb, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("userid", userid)
                .setParam("nickName", nickName)
                .setParam("thumb", thumb)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        // This callback hands the body to setDatas, as the overload's does. A view receives
        // results from either overload on the same method.
        mService.authLogin(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();
                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();
            }
        });
    }

    /**
     * Differs from the overload above only by the leading account entry. Both end up in
     * mService.authLogin with one encrypted string.
     */
    @Override
    public void authLogin(String account, String userid, String nickName, String thumb, String type, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("userid", userid)
                .setParam("nickName", nickName)
                .setParam("thumb", thumb)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.authLogin(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();
                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();
            }
        });
    }

    /**
     * status is sent with pageNo and pageSize. The reply goes to setDatas whether or not the body
     * is null.
     */
    @Override
    public void myBill(String account, String status, String pageNo, String pageSize, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("status", status)
                .setParam("pageNo", pageNo)
                .setParam("pageSize", pageSize)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.myBill(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();
                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();
            }
        });
    }

    /**
     * The only request here that neither shows nor hides loading, so it can run beside another
     * request without touching the indicator. A failure reaches the view in no form at all.
     */
    @Override
    public void getUserStatus(String account, String type, String terminalNo, String token) {
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("type", type)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.getUserStatus(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                // setDatas is called with the body even when it is null, and without any loading
                // change around it.
                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Sends the account alone. The reply arrives through setData when non-null.
     */
    @Override
    public void queryAddress(String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.queryAddress(encrypt).enqueue(this);
    }

    /**
     * Unlike setAddress, which names an address by addressid, this carries the whole address:
     * detail, postcode, tel, truename and mobile in one payload. The reply goes to setDatas.
     */
    @Override
    public void saveAddress(String account, String detail, String postcode, String tel, String truename, String mobile, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("detail", detail)
                .setParam("postcode", postcode)
                .setParam("tel", tel)
                .setParam("truename", truename)
                .setParam("mobile", mobile)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.saveAddress(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();
                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();
            }
        });
    }

    /**
     * Same two-entry payload as getHelpCenter: no account is sent. The reply reaches setData.
     */
    @Override
    public void getCityAll(String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.getCityAll(encrypt).enqueue(this);
    }

    /**
     * wechatfs and wechatps are sent as given with the account. The reply comes back through the
     * shared callback.
     */
    @Override
    public void setUserWechatfs(String account, String wechatfs, String wechatps, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("wechatfs", wechatfs)
                .setParam("wechatps", wechatps)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.setUserWechatfs(encrypt).enqueue(this);
    }

    /**
     * Reports through setDatas, while withdraw below reports through setData. The view receives
     * the status and the withdrawal result on different methods.
     */
    @Override
    public void withdrawStatus(String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.withdrawStatus(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();

                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();

            }
        });
    }

    /**
     * Needs only the account. Like withdrawStatus, it hands the body to setDatas, null included.
     */
    @Override
    public void getWechatInfo(String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.getWechatInfo(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();

                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();

            }
        });
    }

    /**
     * money and realname are sent without checks. The result reaches setData through the shared
     * callback only when the body is non-null.
     */
    @Override
    public void withdraw(String account, String money, String realname, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("money", money)
                .setParam("realname", realname)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.withdraw(encrypt).enqueue(this);
    }

    /**
     * Pages notices with pageNo and pageSize next to the account. None of the values are checked
     * before sending.
     */
    @Override
    public void commonNotice(String account, String pageNo, String pageSize, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("pageNo", pageNo)
                .setParam("pageSize", pageSize)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.commonNotice(encrypt).enqueue(this);
    }

    /**
     * Takes a single noticeId. deleteNotice below takes noticeIds in one string instead.
     */
    @Override
    public void markNotice(String account, String noticeId, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("noticeId", noticeId)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.markNotice(encrypt).enqueue(this);
    }

    /**
     * noticeIds is a single string, so how several ids are joined into it is up to the caller. The
     * reply goes to setDatas.
     */
    @Override
    public void deleteNotice(String account, String noticeIds, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("noticeIds", noticeIds)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.deleteNotice(encrypt).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();

                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();

            }
        });
    }

    /**
     * Sends the account alone and reports through setData.
     */
    @Override
    public void shareDetails(String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.shareDetails(encrypt).enqueue(this);
    }

    /**
     * The value goes under "fundPwd", not the "fundPassword" key used by userSetFundPwd. The reply
     * comes through the shared callback.
     */
    @Override
    public void validateFundPwd(String account, String fundPwd, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("fundPwd", fundPwd)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.validateFundPwd(encrypt).enqueue(this);
    }

    /**
     * Needs only the account. The reply arrives through setData when its body is non-null.
     */
    @Override
    public void authStatus(String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.authStatus(encrypt).enqueue(this);
    }

    /**
     * Carries the same account, paging, terminalNo and token fields as myComment. This one reports
     * through setData and myComment through setDatas.
     */
    @Override
    public void partakeComment(String account, String pageNo, String pageSize, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("pageNo", pageNo)
                .setParam("pageSize", pageSize)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.partakeComment(encrypt).enqueue(this);

    }

    /**
     * Same fields as partakeComment, but its own callback passes the body to setDatas even when it
     * is null.
     */
    @Override
    public void myComment(String account, String pageNo, String pageSize, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("pageNo", pageNo)
                .setParam("pageSize", pageSize)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.myComment(encrypt).enqueue(new Callback<String>() {


            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();

                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();

            }
        });
    }

    /**
     * Takes a single commentId with the account. The reply goes through the shared callback.
     */
    @Override
    public void markComment(String account, String commentId, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("commentId", commentId)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.markComment(encrypt).enqueue(this);

    }

    /**
     * Its own callback sends the reply to setDatas, so the view does not receive it on setData.
     */
    @Override
    public void noticeStatus(String account, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("account", account)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.noticeStatus(encrypt).enqueue(new Callback<String>() {



            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                mView.hideLoading();

                mView.setDatas(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.hideLoading();

            }
        });
    }

    /**
     * version is the string the caller gives. The reply arrives through setData only when its body
     * is non-null.
     */
    @Override
    public void version(String version, String terminalNo, String token) {
        mView.showLoading();
        String encrypt = new JsonUtil()
                .setParam("version", version)
                .setParam("terminalNo", terminalNo)
                .setParam("token", BocUtil.IMEI)
                .encrypt();
        mService.version(encrypt).enqueue(this);
    }

    /**
     * Completion handler for every call enqueued with this. Loading is hidden first in every case,
     * before any data is passed on.
     */
    @Override
    public void onResponse(Response<String> response, Retrofit retrofit) {
        mView.hideLoading();
        // When the body is null, setData is skipped and the view only sees the indicator go away.
        // There is no tag saying which request a body belongs to.
        if (response.body() != null) {


            mView.setData(response.body());
        }
    }

    /**
     * Any failure of a shared-callback call only hides loading. The Throwable is dropped, so the
     * view gets no error call and can tell a failure only from the missing setData call.
     */
    @Override
    public void onFailure(Throwable t) {
        mView.hideLoading();

    }

}
