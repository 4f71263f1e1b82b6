/*
 * Holds a paged notice-style response. Outer scalars secure, timeline, returnInfo and returnNo
 * wrap a ContentEntity with allPages, currentPages and a list of ItemsEntity rows. Each row
 * carries id, title, content, timeline and isRead. Every level is plain getter and setter state
 * with no logic, so the nesting shape is the only contract.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

public class CommonNoticeEntity {
    private int secure;
    /**
     * Null until setContent is called, in which case no page counters or items are reachable.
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
        private String currentPages;
        /**
         * Stored by reference as given; a null passed to setItems stays null, so callers iterating
         * getItems must guard for it.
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
         * One list row; id and timeline are Strings here, not numbers.
         */
        public static class ItemsEntity {
            private String id;
            private String title;
            private String content;
            private String timeline;
            /**
             * Unlike the other fields of this row, isRead is an int, so an unset value reads as 0
             * rather than null.
             */
            private int isRead;

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTimeline(String timeline) {
                this.timeline = timeline;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTimeline() {
                return timeline;
            }

            public int getIsRead() {
                return isRead;
            }
        }
    }
}
