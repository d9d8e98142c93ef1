/*
 * Nests the article rows inside StatusBean's obj, so code reading a parsed reply reaches the
 * articles through getObj().getRows().
 */
package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 文章列表（article_list）的返回：平台公告、帮助中心共用。
 * 每一行就是一篇文章，与文章详情 FwggDetailBean.ObjBean 同形。
 */
public class FwggBean extends StatusBean<FwggBean.ObjBean> {
    public static class ObjBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean extends FwggDetailBean.ObjBean {
        }
    }
}
