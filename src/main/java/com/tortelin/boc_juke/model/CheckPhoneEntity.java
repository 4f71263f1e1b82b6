/*
 * Holds a response with four top-level scalars (int secure and timeline, String returnInfo and
 * returnNo) and one nested ContentEntity, which carries a phonePlace string and an isRecharge int.
 * Every member is a plain field with a getter and setter pair. Values change only through the
 * setters, and no method checks or converts them.
 */
package com.tortelin.boc_juke.model;

public class CheckPhoneEntity {
    private int secure;
    /**
     * Stays null until setContent is called, so callers must check it before reading phonePlace or
     * isRecharge.
     */
    private ContentEntity content;
    private String returnInfo;
    private String returnNo;
    private int timeline;

    public void setSecure(int secure) {
        this.secure = secure;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }

    public int getSecure() {
        return secure;
    }

    public ContentEntity getContent() {
        return content;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public int getTimeline() {
        return timeline;
    }

    public static class ContentEntity {
        private String phonePlace;
        /**
         * Kept as a bare int with no allowed values defined in this class, so an unset field reads
         * as 0, the same as an explicit 0.
         */
        private int isRecharge;

        public void setPhonePlace(String phonePlace) {
            this.phonePlace = phonePlace;
        }

        public void setIsRecharge(int isRecharge) {
            this.isRecharge = isRecharge;
        }

        public String getPhonePlace() {
            return phonePlace;
        }

        public int getIsRecharge() {
            return isRecharge;
        }
    }
}
