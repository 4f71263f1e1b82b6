/*
 * Holds one page of a list: allPages as an int, currentPages as a String, and a list of
 * ItemsEntity rows, each with uname, content and timeline Strings. Unlike the other paged models,
 * it has no outer secure or returnInfo wrapper, so it stands for the content part directly.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

public class MFanKuiListEntity {
    private int allPages;
    private String currentPages;
    /**
     * The list is kept by reference as passed and is null until setItems is called.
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
        private String uname;
        private String content;
        private String timeline;

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }

        public String getUname() {
            return uname;
        }

        public String getContent() {
            return content;
        }

        public String getTimeline() {
            return timeline;
        }
    }
}
