/*
 * Holds one account record with twenty String fields covering identity, contact details,
 * credentials, money, timestamps and status, all kept as text. The setters and getters only store
 * and return values, with no checks or conversions.
 */
package com.tortelin.boc_juke.model;

public class RegisterContent {
    private String id;
    private String mobile;
    /**
     * password, like tradePassword below, is held as a String and returned unchanged by its
     * getter.
     */
    private String password;
    /**
     * type and status are free Strings with no allowed values defined here.
     */
    private String type;
    /**
     * gmtCreate, gmtModify and lastLoginTime are Strings, so ordering or comparing them needs
     * parsing into a date type; this class does none.
     */
    private String gmtCreate;
    private String gmtModify;
    private String lastLoginTime;
    private String terminalNo;
    private String account;
    /**
     * money is a String, so arithmetic needs parsing, and an unset value is null, not 0.
     */
    private String money;
    private String thumb;
    /**
     * isSetFundPwd is a String rather than a boolean or int, so any check on it compares text.
     */
    private String isSetFundPwd;
    private String tradePassword;
    private String tradeAccount;
    private String status;
    private String address;
    private String email;
    private String sex;
    /**
     * age is a String, so numeric range checks need parsing first.
     */
    private String age;
    private String nickname;



    /**
     * The setters and getters below follow no particular field order; each one only assigns or
     * returns its own field.
     */
    public void setIsSetFundPwd(String isSetFundPwd) {
        this.isSetFundPwd = isSetFundPwd;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIsSetFundPwd() {
        return isSetFundPwd;
    }

    public String getSex() {
        return sex;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getStatus() {
        return status;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public String getTradeAccount() {
        return tradeAccount;
    }

    public String getType() {
        return type;
    }

    public String getPassword() {
        return password;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getAge() {
        return age;
    }

    public String getMoney() {
        return money;
    }

    public String getAccount() {
        return account;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

}
