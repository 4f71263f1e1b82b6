/*
 * Holds one response envelope with a timeline int, a secure int, a returnNo code, returnInfo text
 * and a nested ContentEntity. ContentEntity carries an image URL, title, description, info URL and
 * share URL. Both classes are plain mutable holders: each getter returns whatever its setter last
 * stored, or 0/null if it was never set.
 */
package com.tortelin.boc_juke.model;

public class TuiJianEntity {

    private int timeline;

    /**
     * Stays null until setContent is called, and getContent does no defaulting, so callers reading
     * any share field must check it for null first.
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

    /**
     * Static nested, so it can be created without an outer instance. All five fields are Strings
     * that stay null unless set.
     */
    public static class ContentEntity {
        private String shareImgUrl;
        private String shareTitle;
        private String shareDesc;
        private String shareInfoUrl;
        private String shareUrl;

        public void setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public void setShareInfoUrl(String shareInfoUrl) {
            this.shareInfoUrl = shareInfoUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareInfoUrl() {
            return shareInfoUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
