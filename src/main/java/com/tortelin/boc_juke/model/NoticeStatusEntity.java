/*
 * Holds a result record whose content carries three int flags, isHaveNotice, isHaveComment and
 * isHaveFeedback. They sit beside the outer int timeline and secure values and the returnNo and
 * returnInfo strings, and every accessor only stores or returns a field.
 */
package com.tortelin.boc_juke.model;

@SuppressWarnings("all")
public class NoticeStatusEntity {

    private int timeline;
    /**
     * Null until setContent is called, so reading the flags through getContent() first needs a
     * null check.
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
         * The three flags are ints, not booleans, and start at 0; this class gives no meaning to
         * any value, so callers decide what counts as set.
         */
        private int isHaveNotice;
        private int isHaveComment;
        private int isHaveFeedback;

        public void setIsHaveNotice(int isHaveNotice) {
            this.isHaveNotice = isHaveNotice;
        }

        public void setIsHaveComment(int isHaveComment) {
            this.isHaveComment = isHaveComment;
        }

        public void setIsHaveFeedback(int isHaveFeedback) {
            this.isHaveFeedback = isHaveFeedback;
        }

        public int getIsHaveNotice() {
            return isHaveNotice;
        }

        public int getIsHaveComment() {
            return isHaveComment;
        }

        public int getIsHaveFeedback() {
            return isHaveFeedback;
        }
    }
}
