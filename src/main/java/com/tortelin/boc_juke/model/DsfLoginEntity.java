/*
 * Holds a response whose content carries two int flags, isAuthQq and isAuthWechat, under the usual
 * secure, timeline, returnInfo and returnNo fields. All state is set and read through getter and
 * setter pairs with no checks.
 */
package com.tortelin.boc_juke.model;

public class DsfLoginEntity {
    private int secure;
    /**
     * Null until set, so reading either flag needs a null check on getContent first.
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
        /**
         * Both flags are ints with no allowed values defined in this class; unset ones read as 0.
         */
        private int isAuthQq;
        private int isAuthWechat;

        public void setIsAuthQq(int isAuthQq) {
            this.isAuthQq = isAuthQq;
        }

        public void setIsAuthWechat(int isAuthWechat) {
            this.isAuthWechat = isAuthWechat;
        }

        public int getIsAuthQq() {
            return isAuthQq;
        }

        public int getIsAuthWechat() {
            return isAuthWechat;
        }
    }
}
