/*
 * Holds a result record whose content is a ContentEntity with two int flags, isSign and
 * isPerfectData. These sit alongside the outer int timeline and secure and the returnNo and
 * returnInfo strings, and getters return stored values unchanged.
 */
package com.tortelin.boc_juke.model;

/**
 * 签到
 */
@SuppressWarnings("all")
public class SignStatus {

    private int timeline;
    /**
     * Null until setContent runs, so getContent() needs a null check before its flags are read.
     */
    private ContentEntity content;
    private int secure;
    private String returnNo;
    private String returnInfo;

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public void setContent(ContentEntity content) {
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

    public ContentEntity getContent() {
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

    public static class ContentEntity {

        /**
         * Both flags are 0 when never set; this class gives the numbers no meaning, so their
         * interpretation lies with the caller.
         */
        private int isSign;
        private int isPerfectData;

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public void setIsPerfectData(int isPerfectData) {
            this.isPerfectData = isPerfectData;
        }

        public int getIsSign() {
            return isSign;
        }

        public int getIsPerfectData() {
            return isPerfectData;
        }
    }
}
