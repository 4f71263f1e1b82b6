/*
 * Holds one page of list data in three levels. The outer record has int timeline and secure and
 * String returnNo and returnInfo, ContentEntity has the page position and a list, and ItemsEntity
 * rows hold six strings: id, content, timeline, nickname, thumb and status. The outer and paging
 * levels match MyZhangDanEntity but the row fields differ, and the two classes share no type, so
 * data cannot pass between them without copying.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

@SuppressWarnings("all")
public class TaskCommentEntity {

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
         * currentPages is a String and allPages an int, so checking whether page "2" is the last
         * of 2 requires Integer.parseInt on currentPages first.
         */
        private String currentPages;
        private int allPages;
        /**
         * Stored and returned by reference; it is null when unset, and an empty list is kept as
         * empty, not replaced.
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

            /**
             * The id is text, so comparisons between rows must use equals rather than ==.
             */
            private String id;
            private String content;
            private String timeline;
            private String nickname;
            private String thumb;
            /**
             * Status is free text here; no set of allowed values is enforced, so any string passed
             * to setStatus is kept.
             */
            private String status;

            public void setId(String id) {
                this.id = id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTimeline(String timeline) {
                this.timeline = timeline;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getTimeline() {
                return timeline;
            }

            public String getNickname() {
                return nickname;
            }

            public String getThumb() {
                return thumb;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
