/*
 * Declares task operations: listing and detailing tasks, listing actors, rankings, commenting,
 * reporting, rewards, receiving and submitting. Each returns void and has terminalNo just before
 * token.
 */
package com.tortelin.boc_juke.presenter;

/**
 * Every method takes token as its final argument.
 */
public interface TaskPresenter {
  void taskList(String account,String status,String pageNo,String pageSize,String type,String terminalNo,String token);
  /**
   * actorList filters by nickName and flag as well as taskId, and pages with pageNo and pageSize,
   * all passed as Strings.
   */
  void actorList(String account,String taskId,String nickName,String flag,String pageNo,String pageSize,String terminalNo,String token);
  void actorInfo(String account,String taskId,String terminalNo,String token);
  void taskInfo(String account,String taskId,String terminalNo,String token);
  /**
   * type follows birthday here, while AccountPresenter.setBirthday has no type.
   */
  void setBirthday(String account,String birthday,String type,String terminalNo,String token);
  void taskDetail(String account,String taskId,String type,String terminalNo,String token);
  void interestRanking(String account,String taskId,String pageNo,String pageSize,String terminalNo,String token);
  void actorInfos(String account,String taskId,String terminalNo,String token);
  /**
   * report names its target by objId and objType, followed by type and content, all Strings in
   * that order.
   */
  void report(String account,String objId,String objType,String type,String content,String terminalNo,String token);
  /**
   * comment, commentList, actorInfoAsOid and reward take a parameter named taskoId rather than
   * taskId, so do not assume the two are interchangeable.
   */
  void comment(String account,String taskoId,String content,String terminalNo,String token);
  void commentList(String account,String taskoId,String pageNo,String pageSize,String terminalNo,String token);
  void actorInfoAsOid(String account,String taskoId,String terminalNo,String token);
  void reward(String account,String taskoId,String terminalNo,String token);
  void receiveTask(String account,String taskId,String terminalNo,String token);
  /**
   * The answer is passed as one String along with taskId.
   */
  void task_submit(String account,String taskId,String answer,String terminalNo,String token);
}
