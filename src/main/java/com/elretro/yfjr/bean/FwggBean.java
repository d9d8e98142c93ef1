package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 文章列表（article_list）的返回：平台公告、帮助中心共用。
 * 每一行就是一篇文章，与文章详情 FwggDetailBean.ObjBean 同形。
 */
public class FwggBean {
    private boolean Status;
    private String Message;
    private ObjBean obj;

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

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
