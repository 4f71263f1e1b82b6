/*
 * Holds a single detailed record rather than a page. The outer record carries int timeline and
 * secure and String returnNo and returnInfo. ContentEntity carries twenty String fields plus two
 * lists: samplePic of strings and ruleItems of RuleItemsEntity title and content pairs. Every
 * value in ContentEntity, including price, counts and start and end times, is text, so any
 * arithmetic or date comparison needs parsing by the caller. Each accessor stores or returns its
 * field as given.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

@SuppressWarnings("all")
public class TaskDetailEntity {

    private int timeline;
    /**
     * Null until setContent runs, so getContent() needs a null check before any task field is
     * read.
     */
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

        private String id;
        private String status;
        private String type;
        private String taskNo;
        private String title;
        /**
         * Accessor names keep the underscore, as in getTitle_seo and setTitle_seo, so code calling
         * them must use that exact spelling.
         */
        private String title_seo;
        private String intro;
        /**
         * Price is text; new BigDecimal(price) keeps its decimals exact while Float.parseFloat
         * rounds, and either throws NumberFormatException on empty or non-numeric text.
         */
        private String price;
        private String thumb;
        private String logo;
        private String slogan;
        /**
         * shareUrl and oldUrl are plain strings; no URL parsing or checking happens here, so
         * malformed text is stored as given.
         */
        private String shareUrl;
        private String task_require;
        private String task_select;
        /**
         * Start and end times are strings with no format fixed here, so whether a time lies
         * between them can only be decided after parsing both with the format the data uses.
         */
        private String startTime;
        private String endTime;
        private String place;
        private String oldUrl;
        /**
         * countAll and countNow are text, so a progress figure needs parsing first. With countNow
         * "30" and countAll "120", Integer.parseInt gives 30 and 120, and 30 * 100 / 120 yields 25
         * in int arithmetic.
         */
        private String countAll;
        private String countNow;
        /**
         * The list reference passed to setSamplePic is kept and returned as is, so edits through
         * either side affect both; it is null until set.
         */
        private List<String> samplePic;
        /**
         * Rule items keep the order given in the list; each pairs a title with content, and
         * nothing here checks for duplicates or empty entries.
         */
        private List<RuleItemsEntity> ruleItems;

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_seo(String title_seo) {
            this.title_seo = title_seo;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setTask_select(String task_select) {
            this.task_select = task_select;
        }

        public void setTask_require(String task_require) {
            this.task_require = task_require;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setCountNow(String countNow) {
            this.countNow = countNow;
        }

        public void setCountAll(String countAll) {
            this.countAll = countAll;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setOldUrl(String oldUrl) {
            this.oldUrl = oldUrl;
        }

        public void setSamplePic(List<String> samplePic) {
            this.samplePic = samplePic;
        }

        public void setRuleItems(List<RuleItemsEntity> ruleItems) {
            this.ruleItems = ruleItems;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_seo() {
            return title_seo;
        }

        public String getIntro() {
            return intro;
        }

        public String getPrice() {
            return price;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLogo() {
            return logo;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTask_require() {
            return task_require;
        }

        public String getTask_select() {
            return task_select;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getOldUrl() {
            return oldUrl;
        }

        public String getCountNow() {
            return countNow;
        }

        public String getCountAll() {
            return countAll;
        }

        public String getPlace() {
            return place;
        }

        public List<String> getSamplePic() {
            return samplePic;
        }

        public List<RuleItemsEntity> getRuleItems() {
            return ruleItems;
        }

        /**
         * Static nested class, so instances can be created and added to ruleItems without any
         * enclosing ContentEntity.
         */
        public static class RuleItemsEntity {

            private String title;
            private String content;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
