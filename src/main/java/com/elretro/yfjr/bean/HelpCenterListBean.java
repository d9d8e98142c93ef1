package com.elretro.yfjr.bean;

/**
 * 帮助中心的文章列表，与平台公告同形
 */
public class HelpCenterListBean extends FwggBean {
}
