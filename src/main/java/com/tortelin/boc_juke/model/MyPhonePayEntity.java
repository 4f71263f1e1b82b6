/*
 * Holds a response whose content has three String amounts, money, interestToday and interestAll,
 * under the usual secure, timeline, returnInfo and returnNo fields. Nothing in this class relates
 * the amounts to one another; each is stored and returned as given.
 */
package com.tortelin.boc_juke.model;

public class MyPhonePayEntity {
    private int secure;
    /**
     * Null until set, so getContent must be checked before reading any amount.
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
         * All three amounts are Strings, so arithmetic on them needs parsing first, and an unset
         * amount reads as null rather than zero.
         */
        private String money;
        private String interestToday;
        private String interestAll;

        public void setMoney(String money) {
            this.money = money;
        }

        public void setInterestToday(String interestToday) {
            this.interestToday = interestToday;
        }

        public void setInterestAll(String interestAll) {
            this.interestAll = interestAll;
        }

        public String getMoney() {
            return money;
        }

        public String getInterestToday() {
            return interestToday;
        }

        public String getInterestAll() {
            return interestAll;
        }
    }
}
