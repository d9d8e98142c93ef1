// Stand-in for BaseRecyclerViewAdapterHelper 2's SectionEntity: one item of a sectioned list, either a
// header (isHeader, with its header text) or a content item carrying t.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
