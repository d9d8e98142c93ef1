package com.elretro.yfjr.bean;

/**
 * 热门活动，只有标题
 */
public class HotBean extends StringBean {
}
