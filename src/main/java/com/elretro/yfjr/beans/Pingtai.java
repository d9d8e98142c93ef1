package com.elretro.yfjr.beans;

import java.util.List;

public class Pingtai {


    /**
     *  "message": "success",
     "list": [
     {
     "createUserId": "d85ba6e8-7b4c-4cf9-9ec2-26a663e5e96f",
     "imgUrl": "/yfjr_vue/assets/styles/movies/nihao.png",
     "title": "你好啊",
     "content": "<h2 style=\"text-align: center;\">Summary</h2>\r\n<p class=\"p3\">Python makes writing artificial intelligence programs that operate in complicated environments, such as the real-time aerobatic helicopter flight, surprisingly easy. In this class, you'll learn how.</p>\r\n<h2 style=\"text-align: center\">Course Syllabus<br /></h2>\r\n<p class=\"p3\"><span class=\"s2\">In problem set 1, you'll learn the basics of Python through writing your own implementation of Conway's \"Game of Life.\"</span></p>\r\n<p class=\"p3\"><span class=\"s2\">Problem set 2 is based on </span>Sebastian Thrun and Dirk Haehnel's<span class=\"s2\"> Python robot simulator used in their robotics courses.</span></p>\r\n<p class=\"p3\"><span class=\"s2\">Finally, inspired by Al Zink, you'll get a chance to write your own bit of autonomous-helicopter control logic.</span></p>\r\n<h2 style=\"text-align: center\">\r\n<span class=\"s2\">Lecture Overview</span>\r\n</h2>\r\n<p class=\"p3\"><span class=\"s2\">The midterm covers lectures 1-14, and the final covers lectures 15-24.</span></p>",
     "type": "js",
     "webchatNotice": "1",
     "createDate": 1487666861695,
     "state": "0",
     "id": "7cc2e094-3a81-4eb8-ae30-0c3be4e74d17"
     },
     "code": 200,
     "totalNumber": 1,
     "timestamp": "2017-03-09 20:32:28"
     */
    public class list {
        public String createUserId;
        public String imgUrl;
        public String author;
        public String title;
        /**
         * content holds HTML markup with escaped quotes and \r\n breaks, so it has to be rendered
         * as HTML, not shown as plain text.
         */
        public String content;
        public String type;
        public String webchatNotice;
        /**
         * createDate is long because the sample 1487666861695 exceeds int.
         */
        public long createDate;
        public String state;
        public String id;
    }
    public int code;
    public int totalNumber;
    public String timestamp;
    /**
     * The type list and this field share a name; in an expression, list means the field.
     */
    public List<list> list;
    public String message;
}
