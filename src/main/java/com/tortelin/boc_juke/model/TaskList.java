/*
 * Maps a paged reply. The content object carries the page count and one page of task items, and
 * every field is read through getters only. AlreadyEntity reuses this exact shape, so any change
 * here changes both replies.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

/**
 * 任务列表, paged: {content:{allPages, items[]}}.
 */
public class TaskList {

    private ContentEntity content;

    public ContentEntity getContent() {
        return content;
    }

    public static class ContentEntity {

        /**
         * allPages is the only numeric field. Callers can compare a requested page number against
         * it to know when paging ends.
         */
        private int allPages;
        private List<ItemsEntity> items;

        public int getAllPages() {
            return allPages;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {

            private String id;
            private String type;
            private String title;
            private String thumb;
            /**
             * price, countAll and countNow are Strings, so parse them before any arithmetic or
             * comparison; for example, "10" and "9" sort the wrong way as text.
             */
            private String price;
            private String countAll;
            private String countNow;
            private String status;
            private String interest;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getCountAll() {
                return countAll;
            }

            public String getCountNow() {
                return countNow;
            }

            public String getStatus() {
                return status;
            }

            public String getInterest() {
                return interest;
            }
        }
    }
}
