/*
 * Holds a response whose content has a single page String, wrapped in the usual secure, timeline,
 * returnInfo and returnNo fields. Each field is only stored and returned through its getter and
 * setter.
 */
package com.tortelin.boc_juke.model;

public class MyBangZhuEntity {
    private int secure;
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
         * page is the only content field; it stays null until setPage is called, just as content
         * itself stays null until setContent.
         */
        private String page;

        public void setPage(String page) {
            this.page = page;
        }

        public String getPage() {
            return page;
        }
    }
}
