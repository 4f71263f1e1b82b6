/*
 * Declares the account, wallet, notice, profile and login operations that a presenter must offer.
 * Every method returns void, so any result has to reach the caller some other way than a return
 * value. Each method ends with terminalNo and then token. Every parameter is a String except the
 * image list in UploadImg. Paged calls also pass pageNo and pageSize as Strings, so the caller
 * formats those numbers.
 */
package com.tortelin.boc_juke.presenter;

import java.util.List;

public interface AccountPresenter {

  void getUserStatus(String account,String type,String terminalNo,String token);
  void sendCode(String mobile,String type,String terminalNo,String token);
  /**
   * Login starts with a capital letter, unlike its neighbours, so callers and implementations must
   * use that exact spelling.
   */
  void Login(String username,String password,String type,String terminalNo,String token);
  void captchasLogin(String mobile,String code,String terminalNo,String token);
  void register(String mobile,String password,String inviteCode,String code,String terminalNo,String token);
  void userGetInfo(String account,String type,String terminalNo,String token);
  /**
   * userGetInfos has the same parameter list as userGetInfo, so only the method name tells the two
   * apart at a call site.
   */
  void userGetInfos(String account,String type,String terminalNo,String token);
  void send(String content,String account,String terminalNo,String token);
  void version(String version,String terminalNo,String token);
  void checkPhoneRecharge(String account,String mobile,String money,String terminalNo,String token);
  void withdraw(String account,String money,String realname,String terminalNo,String token);
  void myBill(String account,String status,String pageNo,String pageSize,String terminalNo,String token);
  void userSign(String account,String terminalNo,String token);
  void myWallet(String account,String terminalNo,String token);
  void withdrawStatus(String account,String terminalNo,String token);
  void setMobile(String account,String mobile,String terminalNo,String token);
  void setSex(String account,String sex,String terminalNo,String token);
  void setBirthday(String account,String birthday,String terminalNo,String token);
  void noticeStatus(String account,String terminalNo,String token);
  void commonNotice(String account,String pageNo,String pageSize,String terminalNo,String token);
  void queryAddress(String account,String terminalNo,String token);
  /**
   * query puts pageNo and pageSize before account, which is the reverse of myBill, commonNotice
   * and the other paged methods; arguments copied from those calls would land in the wrong slots.
   */
  void query(String pageNo,String pageSize,String account,String terminalNo,String token);
  /**
   * deleteNotice takes its ids in a single String named noticeIds, while markNotice takes one
   * noticeId.
   */
  void deleteNotice(String account,String noticeIds,String terminalNo,String token);
  void markNotice(String account,String noticeId,String terminalNo,String token);
  void markComment(String account,String commentId,String terminalNo,String token);
  /**
   * No account parameter, unlike most methods; the same holds for the three methods after it.
   */
  void getAboutUs(String terminalNo,String token);
  void getCityAll(String terminalNo,String token);
  void getAgreement(String terminalNo,String token);
  void getHelpCenter(String terminalNo,String token);
  void setTradeAccount(String account,String realname,String tradeAccount,String type,String terminalNo,String token);
  void getCharacteristicsInfo(String account,String spid,String terminalNo,String token);
  void getUserCharacteristics(String account,String terminalNo,String token);
  void setUserCharacteristics(String account,String spid,String terminalNo,String token);
  void getWechatInfo(String account,String terminalNo,String token);
  void shareDetails(String account,String terminalNo,String token);
  void partakeComment(String account,String pageNo,String pageSize,String terminalNo,String token);
  void setUserWechatfs(String account,String wechatfs,String wechatps,String terminalNo,String token);
  /**
   * After account come five address Strings in a fixed order: detail, postcode, tel, truename and
   * mobile. They all share one type, so the compiler cannot catch a swapped pair.
   */
  void saveAddress(String account,String detail,String postcode,String tel,String  truename,String  mobile,String terminalNo,String token);
  /**
   * This is the only method with a non-String parameter: imgCode is a List of Strings, and type
   * follows it.
   */
  void UploadImg(String account,List<String> imgCode,String type,String terminalNo,String token);
  void setNickName(String account,String nickName,String type,String terminalNo,String token);
  void setAddress(String account,String addressid,String  type,String terminalNo,String token);
  void setAge(String account,String age,String  type,String terminalNo,String token);
  /**
   * Overloaded with the authLogin below, which adds account at the front. Both take only Strings,
   * so a call is resolved by argument count alone: six here and seven there.
   */
  void authLogin(String userid,String nickName,String thumb,String type,String terminalNo,String token);
  void userSetFundPwd(String account,String fundPassword,String terminalNo,String token);
  void myComment(String account,String pageNo,String pageSize,String terminalNo,String token);
  void authLogin(String account,String userid,String nickName,String thumb,String type,String terminalNo,String token);
  void phoneRecharge(String account,String mobile,String money,String terminalNo,String token);

  void validateFundPwd(String account,String fundPwd,String terminalNo,String token);
  void authStatus(String account,String terminalNo,String token);
  /**
   * changePwd takes a flag together with password and oldPassword, and password comes before
   * oldPassword in the argument order.
   */
  void changePwd(String account,String flag,String password,String oldPassword,String type,String terminalNo,String token);
}
