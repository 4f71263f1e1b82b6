package com.tortelin.boc_juke.presenter;

/**
 * Every method takes sign as its final argument except setBirthday.
 */
public interface TaskPresenter {
  void taskList(String userId,String token,String cur,String pageSize,String category,String bankName,String sign);
  /**
   * Same order as taskList, with averaging_type inserted before bankName.
   */
  void actorList(String userId,String token,String cur,String pageSize,String category,String averaging_type,String bankName,String sign);
  void actorInfo(String userId,String actorId,String token,String sign);
  void taskInfo(String userId,String token,String taskId,String sign);
  /**
   * iswatch follows sign here, while AccountPresenter.setBirthday ends with sign.
   */
  void setBirthday(String userId,String token,String birthday,String sign,String iswatch);
  void taskDetail(String userId,String token,String targetId,String detailType,String sign);
  void interestRanking(String userId,String token,String cur,String pageSize,String interestType,String sign);
  void actorInfos(String userId,String actorId,String token,String sign);
  void report(String userId,String token,String reason,String reportText,String task_id,String oid,String sign);
  void comment(String userId,String token,String content,String taskid,String sign);
  void commentList(String userId,String token,String cur,String pageSize,String taskid,String sign);
  void actorInfoAsOid(String userId,String token,String oid,String sign);
  void reward(String userId,String token,String task_id,String sign);
  void receiveTask(String userId,String token,String task_id,String sign);
  void task_submit(String userId,String token,String filename,String task_id,String sign);
}
