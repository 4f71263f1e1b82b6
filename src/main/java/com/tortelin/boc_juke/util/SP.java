/*
 * Keeps the signed-in user in the private preferences file "userinfo", one string entry per record
 * field. setUser writes every field in one commit. getUser rebuilds the record by turning all
 * entries into JSON and parsing it as RegisterContent, so the keys must match the record's field
 * names. The getters and setters read or change single entries. The guide flag lives in a separate
 * file, "guide".
 */
package com.tortelin.boc_juke.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tortelin.boc_juke.model.RegisterContent;

import java.util.ArrayList;

/**
 * The signed-in user, kept in the preferences file "userinfo" under the record's own field names.
 */
public class SP {

    /**
     * Every user entry goes through this one file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    public static void setUser(Context context, String isSetFundPwd, String sex, String tradePassword,
                               String gmtCreate, String status, String terminalNo, String gmtModify,
                               String tradeAccount, String type, String password, String id,
                               String address, String email, String age, String money,
                               String account, String thumb, String lastLoginTime, String mobile,
                               String nickname) {
        // A single editor and commit write all fields together and block until the write is done.
        sp(context).edit()
                .putString("isSetFundPwd", isSetFundPwd).putString("sex", sex)
                .putString("tradePassword", tradePassword).putString("gmtCreate", gmtCreate)
                .putString("status", status).putString("terminalNo", terminalNo)
                .putString("gmtModify", gmtModify).putString("tradeAccount", tradeAccount)
                .putString("type", type).putString("password", password).putString("id", id)
                .putString("address", address).putString("email", email).putString("age", age)
                .putString("money", money).putString("account", account).putString("thumb", thumb)
                .putString("lastLoginTime", lastLoginTime).putString("mobile", mobile)
                .putString("nickname", nickname)
                .commit();
    }

    /** Loads the saved user into BocUtil.user. */
    public static void getUser(Context context) {
        // Replaces the list, so BocUtil.user holds exactly one record afterwards.
        BocUtil.user = new ArrayList<>();
        // Entries whose keys match no field are dropped. With nothing saved, the empty map still
        // yields one record with its fields at their defaults.
        BocUtil.user.add(new Gson().fromJson(new Gson().toJson(sp(context).getAll()), RegisterContent.class));
    }

    public static String getUserId(Context context) {
        // Returns an empty string when no user has been saved.
        return sp(context).getString("id", "");
    }

    public static String getMobile(Context context) {
        return sp(context).getString("mobile", "");
    }

    public static String getUserNickName(Context context) {
        return sp(context).getString("nickname", "");
    }

    public static void setUserNickName(Context context, String nickname) {
        // Changes only the nickname entry; the other fields keep their values.
        sp(context).edit().putString("nickname", nickname).commit();
    }

    public static void setMobile(Context context, String mobile) {
        // Changes only the mobile entry.
        sp(context).edit().putString("mobile", mobile).commit();
    }

    /** The guide page's flag: "1" once the guide was shown. */
    public static String getLogo(Context context) {
        // Kept apart from "userinfo", so writing the user leaves this flag alone.
        return context.getSharedPreferences("guide", Context.MODE_PRIVATE).getString("logo", "");
    }

    public static void setLogo(Context context, String logo) {
        context.getSharedPreferences("guide", Context.MODE_PRIVATE).edit().putString("logo", logo).commit();
    }
}
