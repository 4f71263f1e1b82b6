package com.tortelin.boc_juke.presenter;

import java.util.List;

/**
 * Every parameter is a String, so the compiler cannot catch arguments passed in the wrong order;
 * check each call against the signature here.
 */
public interface AccountPresenter {

  void getUserStatus(String userId,String token,String unit,String sign);
  void sendCode(String mobile,String area,String token,String sign);
  void Login(String number,String code,String type,String token,String sign);
  void captchasLogin(String mobile,String code,String token,String sign);
  void register(String uid,String code,String createTime,String checkCode,String registerFrom,String sign);
  void userGetInfo(String userId,String token,String targetId,String sign);
  void userGetInfos(String userId,String token,String targetId,String sign);
  void send(String userId,String token,String mobile,String sign);
  void version(String userId,String token,String sign);
  /**
   * Unlike most methods here, sign is not the last argument: amount follows it.
   */
  void checkPhoneRecharge(String userId,String to_mobile,String token,String sign,String amount);
  /**
   * Takes no token; register and phoneRecharge likewise.
   */
  void withdraw(String userId,String account,String amount,String wtype,String sign);
  void myBill(String userId,String token,String cur,String pageSize,String type,String sign);
  void userSign(String userId,String token,String sign);
  void myWallet(String userId,String token,String sign);
  void withdrawStatus(String userId,String token,String sign);
  void setMobile(String userId,String token,String nickName,String sign);
  void setSex(String userId,String token,String sex,String sign);
  void setBirthday(String userId,String token,String birthday,String sign);
  void noticeStatus(String userId,String token,String sign);
  /**
   * sign comes before messageId.
   */
  void commonNotice(String userId,String type,String token,String sign,String messageId);
  void queryAddress(String userId,String token,String sign);
  void query(String userId,String sessionId,String keyword,String touserId,String sign);
  void deleteNotice(String userId,String token,String messageId,String sign);
  void markNotice(String userId,String token,String messageId,String sign);
  void markComment(String userId,String token,String messageId,String sign);
  /**
   * No sign parameter, unlike most methods; the same holds for the three methods after it.
   */
  void getAboutUs(String userId,String token);
  void getCityAll(String userId,String token);
  void getAgreement(String userId,String token);
  void getHelpCenter(String userId,String token);
  void setTradeAccount(String userId,String token,String realName,String tradeAccount,String type,String sign);
  void getCharacteristicsInfo(String userId,String token,String characteristicsId,String sign);
  void getUserCharacteristics(String userId,String token,String sign);
  void setUserCharacteristics(String userId,String token,String characteristics,String sign);
  /**
   * No sign here or in shareDetails.
   */
  void getWechatInfo(String userId,String token,String wechatNo);
  void shareDetails(String userId,String token,String shareId);
  void partakeComment(String userId,String token,String characteristics,String taskVideoId,String sign);
  void setUserWechatfs(String userId,String token,String wechat,String wechatActivityId,String sign);
  void saveAddress(String userId,String token,String username,String mobile,String  address,String  detailAddress,String area,String sign);
  void UploadImg(String partId,List<String> filePaths,String otype,String paths,String sign);
  /**
   * sign comes before phone.
   */
  void setNickName(String userId,String token,String nickName,String sign,String phone);
  /**
   * sign comes before area.
   */
  void setAddress(String userId,String token,String  address,String sign,String area);
  /**
   * sign comes before isConstellation.
   */
  void setAge(String userId,String token,String  age,String sign,String isConstellation);
  void authLogin(String type,String openId,String nikeName,String photo,String token,String sign);
  void userSetFundPwd(String userId,String token,String password,String sign);
  void myComment(String userId,String token,String amount,String wtype,String sign);
  /**
   * Overloads the six-argument authLogin above; with all-String parameters the choice rests only
   * on argument count.
   */
  void authLogin(String openId,String apiToken,String apiName,String photo,String cellphone,String token,String sign);
  void phoneRecharge(String fromUid,String toUid,String content,String itype,String sign);

  void validateFundPwd(String userId,String token,String payPwd,String sign);
  void authStatus(String userId,String token,String sign);
  void changePwd(String userId,String token,String name,String type,String oldPwd,String newPwd,String sign);
}
