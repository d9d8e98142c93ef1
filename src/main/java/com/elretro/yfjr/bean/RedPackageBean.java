/*
 * Models a response envelope with the same shape as the loan list bean in this package: Status and
 * Message at the top, an ObjBean with total, footer, ext1 and a rows list, and a RowsBean per row.
 * Each class only stores and returns values through getters and setters, and all three implement
 * Serializable. No serialVersionUID is declared, so changing fields or public methods breaks
 * reading back older serialized streams. The rows carry their own field set, and several names
 * shared with the other bean have different types here.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;
import java.util.List;

public class RedPackageBean implements Serializable{

    private boolean Status;
    private String Message;
    /**
     * Null when the payload has no object part, so getObj().getRows() needs a null check on both
     * links.
     */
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

    /**
     * A distinct type from QuanBuListBean.ObjBean despite identical members, so one cannot be
     * passed where the other is expected.
     */
    public static class ObjBean implements Serializable{

        private int total;
        private Object footer;
        private Object ext1;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getFooter() {
            return footer;
        }

        public void setFooter(Object footer) {
            this.footer = footer;
        }

        public Object getExt1() {
            return ext1;
        }

        public void setExt1(Object ext1) {
            this.ext1 = ext1;
        }

        /**
         * Returns the live list; edits through it change this bean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Static nested, so it carries no outer-instance reference and serializes on its own.
         */
        public static class RowsBean implements Serializable{

            /**
             * An int field cannot hold a fraction such as 8.5, unlike the double LoanRate in
             * QuanBuListBean's rows.
             */
            private int Rate;
            /**
             * Typed Object here but String in QuanBuListBean's rows, as is OldreqseqNo below, so
             * shared handling must check the runtime type.
             */
            private Object LoanNo;
            private String Remarks;
            private Object UseTime;
            private Object ExpireDate;
            private int VoucherType;
            private Object OldreqseqNo;
            /**
             * Kept as raw text with no parsing.
             */
            private String CreateTime;
            private int Id;
            private String UserName;
            private String RealName;
            private String UserPhone;
            private Object SourceUserName;
            /**
             * A primitive int here, defaulting to 0 when unset, where the other list bean uses
             * Object for UserId.
             */
            private int UserId;
            private int VType;
            /**
             * IsUse and IsEnable default to false when unset. Their getters, isIsUse and
             * isIsEnable, expose the properties "isUse" and "isEnable".
             */
            private boolean IsUse;
            private Object UseDevice;
            private int ESourceDevice;
            private Object LoanId;
            private boolean IsEnable;
            private Object SourceUserId;
            private Object VouchCondition;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String realName) {
                RealName = realName;
            }

            public String getUserPhone() {
                return UserPhone;
            }

            public void setUserPhone(String userPhone) {
                UserPhone = userPhone;
            }

            public Object getSourceUserName() {
                return SourceUserName;
            }

            public void setSourceUserName(Object sourceUserName) {
                SourceUserName = sourceUserName;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }

            public int getVType() {
                return VType;
            }

            /**
             * The parameter shares the field's name, so "this." is what makes the assignment reach
             * the field; setESourceDevice relies on the same thing.
             */
            public void setVType(int VType) {
                this.VType = VType;
            }

            public boolean isIsUse() {
                return IsUse;
            }

            public void setIsUse(boolean isUse) {
                IsUse = isUse;
            }

            public Object getUseDevice() {
                return UseDevice;
            }

            public void setUseDevice(Object useDevice) {
                UseDevice = useDevice;
            }

            public int getESourceDevice() {
                return ESourceDevice;
            }

            public void setESourceDevice(int ESourceDevice) {
                this.ESourceDevice = ESourceDevice;
            }

            public Object getLoanId() {
                return LoanId;
            }

            public void setLoanId(Object loanId) {
                LoanId = loanId;
            }

            public boolean isIsEnable() {
                return IsEnable;
            }

            public void setIsEnable(boolean isEnable) {
                IsEnable = isEnable;
            }

            public Object getSourceUserId() {
                return SourceUserId;
            }

            public void setSourceUserId(Object sourceUserId) {
                SourceUserId = sourceUserId;
            }

            public Object getVouchCondition() {
                return VouchCondition;
            }

            public void setVouchCondition(Object vouchCondition) {
                VouchCondition = vouchCondition;
            }

            public int getRate() {
                return Rate;
            }

            public void setRate(int rate) {
                Rate = rate;
            }

            public Object getLoanNo() {
                return LoanNo;
            }

            public void setLoanNo(Object loanNo) {
                LoanNo = loanNo;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String remarks) {
                Remarks = remarks;
            }

            public Object getUseTime() {
                return UseTime;
            }

            public void setUseTime(Object useTime) {
                UseTime = useTime;
            }

            public Object getExpireDate() {
                return ExpireDate;
            }

            public void setExpireDate(Object expireDate) {
                ExpireDate = expireDate;
            }

            public int getVoucherType() {
                return VoucherType;
            }

            public void setVoucherType(int voucherType) {
                VoucherType = voucherType;
            }

            public Object getOldreqseqNo() {
                return OldreqseqNo;
            }

            public void setOldreqseqNo(Object oldreqseqNo) {
                OldreqseqNo = oldreqseqNo;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }
        }
    }
}
