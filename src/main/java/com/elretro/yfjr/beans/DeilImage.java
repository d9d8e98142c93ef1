/*
 * Holds a list of file entries, each with a name, id and numeric type, along with the response
 * message and code.
 */
package com.elretro.yfjr.beans;

import java.io.Serializable;
import java.util.List;

/**
 * IMAGES1列表数据
 */
public class DeilImage implements Serializable{

    /**"message": "success",
     "data": [
     "fileName": "20170206/1486349464605.png",
     "id": "3552fd4b-fa8d-413f-bdcd-4f511763e228",
     "type": 6
     ],
     "code": 200
     */

    public static class data implements Serializable{
        public String fileName;
        public String id;
        public int type;
    }

    /**
     * The elements are static and Serializable, so serializing this object pulls in no hidden
     * outer reference.
     */
    public List<data> data;
    public String message;
    public int code;


}
