/*
 * Holds one flat result record: two int fields, timeline and secure, and three String fields,
 * content, returnNo and returnInfo. Each field is read and written through its own getter and
 * setter, with no checks or conversion.
 */
package com.tortelin.boc_juke.model;

/**
 * 性别
 */
@SuppressWarnings("all")
public class MySexEntity {

    private int timeline;
    /**
     * Content is plain text here, unlike the nested content objects in the other result classes,
     * so callers read it directly.
     */
    private String content;
    private int secure;
    private String returnNo;
    private String returnInfo;

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public int getTimeline() {
        return timeline;
    }

    public String getContent() {
        return content;
    }

    public int getSecure() {
        return secure;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public String getReturnInfo() {
        return returnInfo;
    }
}
