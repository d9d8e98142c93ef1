/*
 * Holds the parsed reply of the other vehicle location request: a DataList of entries with an
 * online flag, number, address and coordinates. Unlike AQGPSBean, coordinates are doubles and the
 * online state is a boolean, so callers need no string parsing.
 */
package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 合肥车辆定位（GetGps）的返回，坐标为百度坐标
 * {"DataList":[{"IsOnline":true,"Num":"...","Address":"...","Blat":31.85,"Blng":117.26}]}
 */
public class HFGPSBean {
    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    public static class DataListBean {
        private boolean IsOnline;
        private String Num;
        private String Address;
        /**
         * As primitive doubles, these read 0.0 rather than null when the reply leaves them unset.
         */
        private double Blat;
        private double Blng;

        public boolean isIsOnline() {
            return IsOnline;
        }

        public void setIsOnline(boolean IsOnline) {
            this.IsOnline = IsOnline;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public double getBlat() {
            return Blat;
        }

        public void setBlat(double Blat) {
            this.Blat = Blat;
        }

        public double getBlng() {
            return Blng;
        }

        public void setBlng(double Blng) {
            this.Blng = Blng;
        }
    }
}
