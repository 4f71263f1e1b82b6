/*
 * A read-only holder for a list of entries, each with a String id, title and content. A reply
 * without content leaves the list null.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

/**
 * 我的特征: content is a list of {id, title, content}.
 */
public class MyTeZhengEntity {

    private List<ContentEntity> content;

    public List<ContentEntity> getContent() {
        return content;
    }

    public static class ContentEntity {

        private String id;
        private String title;
        /**
         * This per-entry text shares its name with the outer list field but is a separate String.
         */
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
