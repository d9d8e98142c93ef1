package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 消息列表（get_msg）的返回
 */
public class MessageBean {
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

        public static class RowsBean {
            private String MessageContent;
            /**
             * 毫秒时间戳
             */
            private String MessageDate;

            public String getMessageContent() {
                return MessageContent;
            }

            public void setMessageContent(String MessageContent) {
                this.MessageContent = MessageContent;
            }

            public String getMessageDate() {
                return MessageDate;
            }

            public void setMessageDate(String MessageDate) {
                this.MessageDate = MessageDate;
            }
        }
    }
}
