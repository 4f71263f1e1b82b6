/*
 * Holds a single detailed record rather than a page. The outer secure, timeline, returnInfo and
 * returnNo fields wrap one ContentEntity with share texts, counts, money amounts, a ranking,
 * author data, text content and a photo list. The caller fills it through setters and reads it
 * back through getters. Nothing ties the fields to each other; for example, rewardCount and
 * rewardMoney are never checked against one another.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

public class MyComment {
    private int secure;
    /**
     * Null until set, and every detail field is reached through getContent, so callers must guard
     * it first.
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
         * commentCount, like rewardCount below, is a String, so numeric use needs parsing, while
         * ranking and isFinished are ints that read 0 when unset.
         */
        private String commentCount;
        private int isFinished;
        private String shareTitle;
        /**
         * shareTitle, shareUrl, shareImg and shareDesc are four independent Strings; no method
         * builds or checks a share payload from them.
         */
        private String shareUrl;
        private String shareImg;
        private String taskoId;
        private String mobile;
        /**
         * awardOther is a double while rankingMoney and rewardMoney are floats; in mixed
         * arithmetic Java widens the floats to double, so a sum such as awardOther plus
         * rewardMoney is a double.
         */
        private double awardOther;
        private String shareDesc;
        private String thumb;
        private String rewardCount;
        /**
         * commentList is a single String, not a list, even though photo below is a List<String>;
         * this class does no splitting of it.
         */
        private String commentList;
        private float rankingMoney;
        private String nickname;
        private float rewardMoney;
        /**
         * ranking is an int, so an unset ranking reads as 0.
         */
        private int ranking;
        /**
         * The detail timeline is a String, unlike the int timeline on the outer object.
         */
        private String timeline;
        private String content;

        /**
         * The photo list is stored and returned by reference, with no copy, and is null until
         * setPhoto is called.
         */
        private List<String> photo;

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public void setIsFinished(int isFinished) {
            this.isFinished = isFinished;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public void setTaskoId(String taskoId) {
            this.taskoId = taskoId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAwardOther(double awardOther) {
            this.awardOther = awardOther;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setRewardCount(String rewardCount) {
            this.rewardCount = rewardCount;
        }

        public void setCommentList(String commentList) {
            this.commentList = commentList;
        }

        public void setRankingMoney(float rankingMoney) {
            this.rankingMoney = rankingMoney;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRewardMoney(float rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public int getIsFinished() {
            return isFinished;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getTaskoId() {
            return taskoId;
        }

        public String getMobile() {
            return mobile;
        }

        public double getAwardOther() {
            return awardOther;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getThumb() {
            return thumb;
        }

        public String getRewardCount() {
            return rewardCount;
        }

        public String getCommentList() {
            return commentList;
        }

        public float getRankingMoney() {
            return rankingMoney;
        }

        public String getNickname() {
            return nickname;
        }

        public float getRewardMoney() {
            return rewardMoney;
        }

        public int getRanking() {
            return ranking;
        }

        public String getTimeline() {
            return timeline;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPhoto() {
            return photo;
        }
    }
}
