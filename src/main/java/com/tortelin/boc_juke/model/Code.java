/*
 * Holds a response whose content is a bare String rather than a nested object, alongside the same
 * timeline, secure, returnInfo and returnNo fields as the other model classes. Each field is read
 * and written only through its getter and setter, with no checks.
 */
package com.tortelin.boc_juke.model;

public class Code {

    private int timeline;
    private int secure;
    private String content;
    private String returnInfo;
    private String returnNo;

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public int getSecure() {
        return secure;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getReturnNo() {
        return returnNo;
    }

}
