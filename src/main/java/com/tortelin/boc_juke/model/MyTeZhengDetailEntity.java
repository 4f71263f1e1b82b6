package com.tortelin.boc_juke.model;

import java.util.List;

/**
 * 特征的选项: content is a list of {id, title, status}; status 1 is the chosen one.
 */
public class MyTeZhengDetailEntity {

    private List<ContentEntity> content;

    public List<ContentEntity> getContent() {
        return content;
    }

    public static class ContentEntity {

        private String id;
        private String title;
        private int status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
