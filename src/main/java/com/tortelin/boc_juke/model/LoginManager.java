/*
 * Holds a response whose content is a bare String, next to int timeline and secure and String
 * returnNo and returnInfo. It performs no login logic of its own; each field is only stored and
 * returned by its setter and getter.
 */
package com.tortelin.boc_juke.model;

public class LoginManager {

    private int timeline;
    private String content;
    private int secure;
    private String returnNo;
    private String returnInfo;

    public void setTimeline(int timeline){
        this.timeline = timeline;
    }
    public int getTimeline(){
        return timeline;
    }

    public void setContent(String content){
        this.content = content;
    }
    public String getContent(){
        return content;
    }

    public void setSecure(int secure){
        this.secure = secure;
    }
    public int getSecure(){
        return secure;
    }

    public void setReturnNo(String returnNo){
        this.returnNo = returnNo;
    }
    public String getReturnNo(){
        return returnNo;
    }

    public void setReturnInfo(String returnInfo){
        this.returnInfo = returnInfo;
    }
    public String getReturnInfo(){
        return returnInfo;
    }

}
