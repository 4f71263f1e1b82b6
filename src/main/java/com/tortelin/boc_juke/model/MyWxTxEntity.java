/*
 * Holds a result record whose content wraps an int isFirst flag and a list of items, each item
 * pairing an int canWithdraw with an int money. Callers fill items, place them in a list, set that
 * list on ContentEntity and attach it with setContent; each getter returns what was stored.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

/**
 * 提现
 */
@SuppressWarnings("all")
public class MyWxTxEntity {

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
         * Int flag that is 0 before setIsFirst is called; its values carry no meaning inside this
         * class.
         */
        private int isFirst;
        /**
         * setItems keeps the caller's list reference and getItems returns it unchanged, so both
         * sides share one list; it is null when never set.
         */
        private List<ItemsEntity> items;

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {

            private int canWithdraw;
            /**
             * Whole number stored as given; this class applies no unit, sign or range check, so
             * negative values pass through.
             */
            private int money;

            public void setCanWithdraw(int canWithdraw) {
                this.canWithdraw = canWithdraw;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getCanWithdraw() {
                return canWithdraw;
            }

            public int getMoney() {
                return money;
            }
        }
    }
}
