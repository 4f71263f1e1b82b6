/*
 * Holds an envelope with the same timeline, secure, returnNo and returnInfo fields as the other
 * model holders. Its content is a nested ContentEntity that carries an int level and a downloadUrl
 * string.
 */
package com.tortelin.boc_juke.model;

public class VertionEntity {

    private int timeline;

    /**
     * Null until set, and getContent returns it as is, so callers reading level or downloadUrl
     * need a null check.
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
         * Defaults to 0 when never set, so a missing level cannot be told apart from level 0.
         */
        private int level;
        private String downloadUrl;

        public void setLevel(int level) {
            this.level = level;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getLevel() {
            return level;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
