/*
 * Holds a paged list of comment-style rows. The outer secure, timeline, returnInfo and returnNo
 * fields wrap a ContentEntity with allPages, currentPages and a list of ItemsEntity rows. Each row
 * carries only String fields. No level contains logic beyond storing and returning values.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

public class MyCommentEntity {
    private int secure;
    /**
     * Null until setContent is called; reach the rows as getContent().getItems() with a null check
     * at each step.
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
        private int allPages;
        /**
         * currentPages is a String against an int allPages, so a page-bound check needs conversion
         * first, for example turning "2" into 2 before comparing it with allPages.
         */
        private String currentPages;
        /**
         * Stored by reference without a copy, and null until setItems is called.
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

        public static class ItemsEntity {
            private String content;
            private String timeline;
            /**
             * isRead is a String in this row type, so a check against a number or boolean needs
             * conversion; an unset value is null, not 0.
             */
            private String isRead;
            private String commentId;
            /**
             * taskoId and commentId are plain Strings with no format checks.
             */
            private String taskoId;
            /**
             * photo is a single String here, unlike the List<String> photo field in
             * MyComment.ContentEntity.
             */
            private String photo;
            private String nickname;
            /**
             * status is a String with no values defined in this class.
             */
            private String status;

            public void setContent(String content) {
                this.content = content;
            }

            public void setTimeline(String timeline) {
                this.timeline = timeline;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public void setTaskoId(String taskoId) {
                this.taskoId = taskoId;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getContent() {
                return content;
            }

            public String getTimeline() {
                return timeline;
            }

            public String getIsRead() {
                return isRead;
            }

            public String getCommentId() {
                return commentId;
            }

            public String getTaskoId() {
                return taskoId;
            }

            public String getPhoto() {
                return photo;
            }

            public String getNickname() {
                return nickname;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
