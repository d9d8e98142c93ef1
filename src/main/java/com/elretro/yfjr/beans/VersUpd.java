package com.elretro.yfjr.beans;

public class VersUpd {

    /**"message": "success",
     "data": {
     "cfgCode": "0002",
     "cfgName": "C_LOAN",
     "cfgValue": "2.0.1",
     "description": "更新的是最新的版本",
     "id": "1bc6f79c-03f1-49c7-a015-8356e97e2e10"
     },
     "code": 200
     */

    public class data {
        /**
         * cfgValue carries a dotted value like "2.0.1". Compare it part by part, because as text
         * "10" sorts before "9".
         */
        public String cfgValue;
        public String description;
        public String id;
        public String cfgCode;
        public String cfgName;
    }

    public data data;
    public String message;
    public int code;
}
