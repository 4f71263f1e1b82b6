/*
 * Mirrors a nested reply. The content object holds items, each item is a province name with its
 * list of cities, and each city is a cid and a cname. Callers walk content.items and then each
 * item's cities. Any level that the reply leaves out stays null.
 */
package com.tortelin.boc_juke.model;

import java.util.List;

/**
 * 全部城市, by province.
 */
public class AllCityEntity {

    private ContentEntity content;

    public ContentEntity getContent() {
        return content;
    }

    public static class ContentEntity {

        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {

            private String province;
            private List<CitiesEntity> cities;

            public String getProvince() {
                return province;
            }

            public List<CitiesEntity> getCities() {
                return cities;
            }

            public static class CitiesEntity {

                /**
                 * The city id is a String, so compare it as text.
                 */
                private String cid;
                private String cname;

                public String getCid() {
                    return cid;
                }

                public String getCname() {
                    return cname;
                }
            }
        }
    }
}
