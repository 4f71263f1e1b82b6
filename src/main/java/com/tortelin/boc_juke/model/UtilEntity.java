/*
 * Holds the same envelope fields as the other model holders (timeline, secure, returnNo,
 * returnInfo), but content is kept as a plain String rather than a nested object, so the caller
 * must parse any structure inside it.
 */
package com.tortelin.boc_juke.model;

public class UtilEntity {

    private String content;
    private String returnInfo;
    private String returnNo;
    /**
     * Both ints default to 0 when never set, which reads the same as an explicit 0.
     */
    private int secure;
    private int timeline;

    public void setContent(String content) {
        this.content = content;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public String getContent() {
        return content;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public int getSecure() {
        return secure;
    }

    public int getTimeline() {
        return timeline;
    }
}
