/*
 * A notice entry with a title and two independent flags: read tracks whether it was opened, select
 * whether it is ticked in edit mode, and both start false.
 */
package com.elretro.yfjr.bean;

/**
 * 消息中心的一条公告/提醒：标题、是否已读、编辑时是否勾选。
 * equals/hashCode 保持对象同一性，调用方按对象放入 HashSet 和从列表删除。
 */
public class MessageCenterBean extends StringBean {
    private boolean read;
    private boolean select;

    public MessageCenterBean(String title) {
        this.title = title;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
