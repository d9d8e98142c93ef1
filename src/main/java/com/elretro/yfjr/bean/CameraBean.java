/*
 * Holds a response envelope: a success flag, a message, and a list of ObjBean entries, each a flat
 * set of seat fields with getters and setters and no logic. Nothing here checks or links the
 * values. Callers read Status first, then walk obj, which stays null until setObj is called.
 */
package com.elretro.yfjr.bean;

import java.util.List;

public class CameraBean {

    /**
     * False until set, so a bean that was never filled reads as a failure.
     */
    private boolean Status;
    private String Message;
    private List<ObjBean> obj;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean.
     */
    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        /**
         * position and isLive are lower-case, while every other field in ObjBean starts with a
         * capital; they default to 0 and false.
         */
        private int position;
        private boolean isLive;

        private String SeatName;

        private int ESeatArea;
        private int ESeatType;
        /**
         * Typed Object, so it takes any value, and callers must check the type before casting.
         */
        private Object LoanId;
        private boolean IsTendering;
        private String SeatAddress;
        private int Sort;
        private String WapSeatAddress;
        private int Id;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * The getter shares the field's name isLive, while the setter drops the prefix as setLive.
         */
        public boolean isLive() {
            return isLive;
        }

        public void setLive(boolean live) {
            isLive = live;
        }

        public String getSeatName() {
            return SeatName;
        }

        public void setSeatName(String seatName) {
            SeatName = seatName;
        }

        public int getESeatArea() {
            return ESeatArea;
        }

        public void setESeatArea(int ESeatArea) {
            this.ESeatArea = ESeatArea;
        }

        public int getESeatType() {
            return ESeatType;
        }

        public void setESeatType(int ESeatType) {
            this.ESeatType = ESeatType;
        }

        public Object getLoanId() {
            return LoanId;
        }

        public void setLoanId(Object LoanId) {
            this.LoanId = LoanId;
        }

        /**
         * The doubled prefix comes from the field being named IsTendering.
         */
        public boolean isIsTendering() {
            return IsTendering;
        }

        public void setIsTendering(boolean IsTendering) {
            this.IsTendering = IsTendering;
        }

        public String getSeatAddress() {
            return SeatAddress;
        }

        public void setSeatAddress(String SeatAddress) {
            this.SeatAddress = SeatAddress;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getWapSeatAddress() {
            return WapSeatAddress;
        }

        public void setWapSeatAddress(String WapSeatAddress) {
            this.WapSeatAddress = WapSeatAddress;
        }

        public int getId() {
            return Id;
        }

        /**
         * Id defaults to 0 when never set, which cannot be told apart from a real zero id.
         */
        public void setId(int Id) {
            this.Id = Id;
        }
    }


}
