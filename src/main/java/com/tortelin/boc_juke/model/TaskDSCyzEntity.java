/*
 * Holds one page of list data whose rows mix text, counts, money amounts and photos. The outer
 * record carries int timeline and secure and String returnNo and returnInfo, ContentEntity carries
 * the page position and a list of ItemsEntity, and each row holds thirteen fields. Rows keep
 * ranking and timeline as strings, commentCount and rewardCount as ints, three amounts as floats
 * and photo as a list of strings. All accessors only store or return a field.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

@SuppressWarnings("all")
public class TaskDSCyzEntity {

    private int timeline;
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
         * This is the same paging pair as the other list records, a text current page and an int
         * page count, so the current page must be parsed before any numeric comparison.
         */
        private String currentPages;
        private int allPages;
        /**
         * The list is shared with the caller and is null until setItems runs.
         */
        private List<ItemsEntity> items;

        public void setCurrentPages(String currentPages) {
            this.currentPages = currentPages;
        }

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public String getCurrentPages() {
            return currentPages;
        }

        public int getAllPages() {
            return allPages;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {

            private String taskoId;
            private String content;
            /**
             * Ranking is text, so sorting rows by it compares characters: "10" sorts before "9"
             * unless each value is parsed to a number first.
             */
            private String ranking;
            private String nickname;
            private String thumb;
            /**
             * A row's timeline is a String while the outer record's timeline is an int, so
             * comparing them needs a conversion.
             */
            private String timeline;
            /**
             * Int counter that starts at 0; it is not derived from commentList, and nothing here
             * keeps the two in step.
             */
            private int commentCount;
            /**
             * Held as a single String, not a list, so any item structure inside it is up to the
             * code that fills and reads it.
             */
            private String commentList;
            private int rewardCount;
            /**
             * The three amounts are floats, which hold about seven significant decimal digits, so
             * an amount like 123456.78f is stored as 123456.78125 and sums can drift from the
             * exact decimal result.
             */
            private float rankingMoney;
            private float rewardMoney;
            private float awardOther;
            /**
             * Photo strings are kept as a list reference shared with the caller; the field is null
             * when never set, which differs from an empty list.
             */
            private List<String> photo;

            public void setTaskoId(String taskoId) {
                this.taskoId = taskoId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setRanking(String ranking) {
                this.ranking = ranking;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTimeline(String timeline) {
                this.timeline = timeline;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setCommentList(String commentList) {
                this.commentList = commentList;
            }

            public void setRewardCount(int rewardCount) {
                this.rewardCount = rewardCount;
            }

            public void setRankingMoney(float rankingMoney) {
                this.rankingMoney = rankingMoney;
            }

            public void setRewardMoney(float rewardMoney) {
                this.rewardMoney = rewardMoney;
            }

            public void setAwardOther(float awardOther) {
                this.awardOther = awardOther;
            }

            public void setPhoto(List<String> photo) {
                this.photo = photo;
            }

            public String getTaskoId() {
                return taskoId;
            }

            public String getContent() {
                return content;
            }

            public String getRanking() {
                return ranking;
            }

            public String getNickname() {
                return nickname;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTimeline() {
                return timeline;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getCommentList() {
                return commentList;
            }

            public int getRewardCount() {
                return rewardCount;
            }

            public float getRankingMoney() {
                return rankingMoney;
            }

            public float getRewardMoney() {
                return rewardMoney;
            }

            public float getAwardOther() {
                return awardOther;
            }

            public List<String> getPhoto() {
                return photo;
            }
        }
    }
}
