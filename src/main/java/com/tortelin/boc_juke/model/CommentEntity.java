/*
 * Holds a paged list response. The outer object carries secure, timeline, returnInfo and returnNo,
 * and its content holds page counters plus a list of ItemsEntity rows. Data nests from the outer
 * object to ContentEntity to each ItemsEntity. Every level exposes only getter and setter pairs,
 * with no validation.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

public class CommentEntity {
    private int secure;
    /**
     * Null until set, so reaching the rows as getContent().getItems() needs a null check at both
     * steps before iterating.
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
         * allPages is an int while currentPages is a String, so checking whether the last page is
         * reached means converting currentPages first, for example turning "3" into 3 before
         * comparing it with an allPages of 3.
         */
        private int allPages;
        private String currentPages;
        /**
         * The list reference is stored and returned exactly as passed, with no copy made here, so
         * later changes to the caller's list show through getItems.
         */
        private List<ItemsEntity> items;

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public void setCurrentPages(String currentPages) {
            this.currentPages = currentPages;
        }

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

        /**
         * One row of the list; every field here is a String, including timeline, unlike the int
         * timeline on the outer object.
         */
        public static class ItemsEntity {
            private String status;
            private String content;
            private String timeline;
            private String thumb;
            private String id;
            private String nickname;

            public void setStatus(String status) {
                this.status = status;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTimeline(String timeline) {
                this.timeline = timeline;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }

            public String getTimeline() {
                return timeline;
            }

            public String getThumb() {
                return thumb;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
