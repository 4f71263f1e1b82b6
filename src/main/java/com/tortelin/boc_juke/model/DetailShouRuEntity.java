/*
 * Holds a paged response whose rows pair a thumb, nickname, money and timeline, all as Strings.
 * The rows sit in a ContentEntity with allPages and currentPages, under the usual outer secure,
 * timeline, returnInfo and returnNo fields. Objects nest from the outer object to ContentEntity to
 * ItemsEntity, and each level only stores and returns what its setters receive.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

public class DetailShouRuEntity {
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
        private int allPages;
        /**
         * currentPages is a String while allPages is an int, so any page comparison needs a
         * conversion step.
         */
        private String currentPages;
        private List<ItemsEntity> items;

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public void setCurrentPages(String currentPages) {
            this.currentPages = currentPages;
        }

        /**
         * The given list is kept by reference without copying.
         */
        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public int getAllPages() {
            return allPages;
        }

        public String getCurrentPages() {
            return currentPages;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {
            private String thumb;
            private String nickname;
            /**
             * money is kept as a String, so summing rows means parsing each value; an unset row
             * returns null, not zero.
             */
            private String money;
            /**
             * The row timeline is a String, while the outer timeline field is an int.
             */
            private String timeline;

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setTimeline(String timeline) {
                this.timeline = timeline;
            }

            public String getThumb() {
                return thumb;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMoney() {
                return money;
            }

            public String getTimeline() {
                return timeline;
            }
        }
    }
}
