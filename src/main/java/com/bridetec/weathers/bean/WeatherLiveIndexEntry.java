package com.bridetec.weathers.bean;

import java.util.List;

/**
 * One row of the live index; each LineBean is one item of the row.
 */
public class WeatherLiveIndexEntry {
    public List<LineBean> line;

    public List<LineBean> getLine() {
        return this.line;
    }

    /**
     * One live index item. Type "2", "3" and "4" items show the image at img, and type "2" opens
     * url; other items show their level and tips.
     */
    public static class LineBean {
        public String title;
        public String level;
        public String tips;
        public String type;
        public String img;
        public String url;

        public String getTitle() {
            return this.title;
        }

        public String getLevel() {
            return this.level;
        }

        public String getTips() {
            return this.tips;
        }

        public String getType() {
            return this.type;
        }

        public String getImg() {
            return this.img;
        }

        public String getUrl() {
            return this.url;
        }
    }
}
