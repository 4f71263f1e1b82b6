/*
 * Holds a result record whose content is a nested ContentEntity carrying three strings: openid,
 * nickname and thumb. The outer object keeps the int timeline and secure values and the returnNo
 * and returnInfo strings, and nothing here validates or links the two levels.
 */
package com.tortelin.boc_juke.model;

/**
 * 是否绑定微信
 */
@SuppressWarnings("all")
public class MyWxStatus {

    private int timeline;
    /**
     * Null until setContent runs; getContent hands back that same object, so changes made through
     * it show up in this record.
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
     * Static nested class, so it can be built without an outer instance and attached later through
     * setContent.
     */
    public static class ContentEntity {

        private String openid;
        private String nickname;
        private String thumb;

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getOpenid() {
            return openid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
