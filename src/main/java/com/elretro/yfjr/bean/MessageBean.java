/*
 * Maps the message list reply: StatusBean's obj wraps rows of message content and date, which are
 * read through getObj().getRows().
 */
package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 消息列表（get_msg）的返回
 */
public class MessageBean extends StatusBean<MessageBean.ObjBean> {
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
