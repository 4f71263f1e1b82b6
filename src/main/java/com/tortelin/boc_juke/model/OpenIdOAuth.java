/*
 * Holds a flat record of eighteen fields with a getter and setter each. Most are Strings,
 * including numeric-looking ones such as age, money and status. Mobile, type, tradeAccount, thumb
 * and address are typed Object and so accept values of any class. There is no outer result wrapper
 * and no nested class.
 */
package com.tortelin.boc_juke.model;

@SuppressWarnings("all")
public class OpenIdOAuth {

    private String id;
    private String account;
    private String nickname;
    /**
     * Typed Object, so callers must test the runtime class with instanceof before casting; a
     * direct cast to String fails with ClassCastException if another type was stored.
     */
    private Object mobile;
    private Object type;
    private String email;
    private String status;
    private String lastLoginTime;
    /**
     * A String rather than a boolean, so tests on it must compare text with equals, since ==
     * compares String references.
     */
    private String isSetFundPwd;
    private Object tradeAccount;
    /**
     * gmtModify and gmtCreate, like lastLoginTime, are kept as text with no format enforced here,
     * so ordering them means parsing with the format the data actually uses.
     */
    private String gmtModify;
    private String gmtCreate;
    private Object thumb;
    private Object address;
    private String terminalNo;
    private String sex;
    private String age;
    /**
     * Money is held as text; adding to it needs parsing first, and storing the result back needs
     * formatting to a String, because setMoney takes no number.
     */
    private String money;

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setIsSetFundPwd(String isSetFundPwd) {
        this.isSetFundPwd = isSetFundPwd;
    }

    public void setTradeAccount(Object tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setThumb(Object thumb) {
        this.thumb = thumb;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getMobile() {
        return mobile;
    }

    public Object getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public String getStatus() {
        return status;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getIsSetFundPwd() {
        return isSetFundPwd;
    }

    public Object getTradeAccount() {
        return tradeAccount;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public Object getThumb() {
        return thumb;
    }

    public Object getAddress() {
        return address;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getMoney() {
        return money;
    }
}
