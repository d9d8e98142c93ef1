/*
 * A title-only item that sets the title field inherited from StringBean.
 */
package com.elretro.yfjr.bean;

/**
 * 媒体报道，只有标题
 */
public class MediaReportBean extends StringBean {

    public MediaReportBean(String title) {
        this.title = title;
    }
}
