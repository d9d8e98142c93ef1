/*
 * Holds the parsed reply of the vehicle location request: a list of ReturnDataBean entries, each
 * with status, plate, times and coordinates. Field and accessor names keep the capitalised keys of
 * the JSON shown, and every value, coordinates included, is kept as a string.
 */
package com.elretro.yfjr.bean;

import java.util.List;

/**
 * 安庆车辆定位（GetYiJiaYiGps）的返回
 * {"ReturnData":[{"VehicleStatus":"1","GpsTime":"...","Plate":"...","FormatTime":"2小时","Lat":"30.52","Lon":"117.06"}]}
 */
public class AQGPSBean {
    private List<ReturnDataBean> ReturnData;

    public List<ReturnDataBean> getReturnData() {
        return ReturnData;
    }

    public void setReturnData(List<ReturnDataBean> ReturnData) {
        this.ReturnData = ReturnData;
    }

    public static class ReturnDataBean {
        /**
         * "0" 从未上线，"1" 行驶，"2" 停车，"3" 离线
         */
        private String VehicleStatus;
        private String GpsTime;
        private String Plate;
        /**
         * 当前状态的持续时间
         */
        private String FormatTime;
        /**
         * Latitude and longitude arrive as strings such as "30.52" and must be parsed by the
         * caller before they can place anything on a map.
         */
        private String Lat;
        private String Lon;

        public String getVehicleStatus() {
            return VehicleStatus;
        }

        public void setVehicleStatus(String VehicleStatus) {
            this.VehicleStatus = VehicleStatus;
        }

        public String getGpsTime() {
            return GpsTime;
        }

        public void setGpsTime(String GpsTime) {
            this.GpsTime = GpsTime;
        }

        public String getPlate() {
            return Plate;
        }

        public void setPlate(String Plate) {
            this.Plate = Plate;
        }

        public String getFormatTime() {
            return FormatTime;
        }

        public void setFormatTime(String FormatTime) {
            this.FormatTime = FormatTime;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String Lat) {
            this.Lat = Lat;
        }

        public String getLon() {
            return Lon;
        }

        public void setLon(String Lon) {
            this.Lon = Lon;
        }
    }
}
