/*
 * Holds one page of listed records. The outer object carries the int timeline and secure values
 * and the returnNo and returnInfo strings, while ContentEntity carries the paging data and a list
 * of ItemsEntity rows. Each row keeps six strings (title, note, type, flow, money, timeline), so
 * numeric or time values arrive as text and must be parsed by the caller. Every getter returns the
 * stored value, with no checks.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

/**
 * 我的账单
 */
@SuppressWarnings("all")
public class MyZhangDanEntity {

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
         * The current page is held as a String while allPages is an int, so comparing them, for
         * example "3" against 5, needs Integer.parseInt first, which throws NumberFormatException
         * on non-numeric text.
         */
        private String currentPages;
        private int allPages;
        /**
         * The list reference is stored and returned as is; it stays null until setItems is called,
         * so loops over getItems() need a null check.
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

            private String title;
            private String note;
            private String type;
            private String flow;
            /**
             * Kept as text; summing rows requires parsing each value, and a null or empty string
             * makes the parse call throw.
             */
            private String money;
            /**
             * This is text, unlike the outer record's int timeline, so the two cannot be compared
             * without converting one.
             */
            private String timeline;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setFlow(String flow) {
                this.flow = flow;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setTimeline(String timeline) {
                this.timeline = timeline;
            }

            public String getTitle() {
                return title;
            }

            public String getNote() {
                return note;
            }

            public String getType() {
                return type;
            }

            public String getFlow() {
                return flow;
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
