/*
 * Holds one server reply made of a status flag, a message and a list of entries, each entry
 * carrying names, ids, flags and loosely typed article fields. The accessors only store and return
 * fields, with no checks or conversion. Both classes implement Serializable, so a whole reply with
 * its entries can go through Java serialization. To read it, check isStatus first, then check that
 * getObj is not null before reading any entry.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播启动图bean
 */
public class SplashPhotoBean implements Serializable {


    /**
     * Status : true
     * Message : null
     * obj : [{"ClassName":"Banner","Name":"轮播截图","ClassId":2,"ArticleTitle":null,"ArticleContent":null,"IsTop":false,"ArticleSource":null,"AddEmployee":0,"ArticleType":1,"ArticleDel":true,"ArticleUrl":null,"ArticleCount":null,"ArticlePhoto":null,"ArticleSum":null,"ArticleSort":null,"Tags":null,"Id":1}]
     */

    private boolean Status;
    /**
     * Message is null in the sample reply above, so treat a null message as normal and not as an
     * error.
     */
    private String Message;
    /**
     * ClassName : Banner
     * Name : 轮播截图
     * ClassId : 2
     * ArticleTitle : null
     * ArticleContent : null
     * IsTop : false
     * ArticleSource : null
     * AddEmployee : 0
     * ArticleType : 1
     * ArticleDel : true
     * ArticleUrl : null
     * ArticleCount : null
     * ArticlePhoto : null
     * ArticleSum : null
     * ArticleSort : null
     * Tags : null
     * Id : 1
     */

    private List<ObjBean> obj;

    /**
     * Returns false both when the reply said false and when the field was never set, because a
     * boolean field defaults to false, so this flag alone cannot tell the two cases apart.
     */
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
     * Returns the stored list itself, not a copy, and returns null if setObj was never called, so
     * check for null and for an empty list before reading index 0.
     */
    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getObj.
     */
    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One entry of the obj list. It must stay Serializable, because serializing the outer bean
     * with entries in its list would otherwise throw NotSerializableException.
     */
    public static class ObjBean implements Serializable {
        private String ClassName;
        private String Name;
        /**
         * ClassId, AddEmployee, ArticleType and Id are int and read 0 when the reply leaves them
         * out, which looks the same as a real 0.
         */
        private int ClassId;
        /**
         * The Object-typed fields are null in the sample, so their runtime type is not fixed; test
         * with instanceof before casting any value these getters return.
         */
        private Object ArticleTitle;
        private Object ArticleContent;
        private boolean IsTop;
        private Object ArticleSource;
        private int AddEmployee;
        /**
         * AddDate is not listed in the sample above. It stays null when the reply omits it, and it
         * is kept as raw text with no date parsing.
         */
        private String AddDate;
        private int ArticleType;
        private boolean ArticleDel;
        private Object ArticleUrl;
        private Object ArticleCount;
        private Object ArticlePhoto;
        private Object ArticleSum;
        private Object ArticleSort;
        private Object Tags;
        private int Id;

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public Object getArticleTitle() {
            return ArticleTitle;
        }

        public void setArticleTitle(Object ArticleTitle) {
            this.ArticleTitle = ArticleTitle;
        }

        public Object getArticleContent() {
            return ArticleContent;
        }

        public void setArticleContent(Object ArticleContent) {
            this.ArticleContent = ArticleContent;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public Object getArticleSource() {
            return ArticleSource;
        }

        public void setArticleSource(Object ArticleSource) {
            this.ArticleSource = ArticleSource;
        }

        public int getAddEmployee() {
            return AddEmployee;
        }

        public void setAddEmployee(int AddEmployee) {
            this.AddEmployee = AddEmployee;
        }

        /**
         * Returns the date text exactly as stored, so any parsing or formatting is left to the
         * caller, and null must be handled first.
         */
        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String AddDate) {
            this.AddDate = AddDate;
        }

        public int getArticleType() {
            return ArticleType;
        }

        public void setArticleType(int ArticleType) {
            this.ArticleType = ArticleType;
        }

        public boolean isArticleDel() {
            return ArticleDel;
        }

        public void setArticleDel(boolean ArticleDel) {
            this.ArticleDel = ArticleDel;
        }

        public Object getArticleUrl() {
            return ArticleUrl;
        }

        public void setArticleUrl(Object ArticleUrl) {
            this.ArticleUrl = ArticleUrl;
        }

        public Object getArticleCount() {
            return ArticleCount;
        }

        public void setArticleCount(Object ArticleCount) {
            this.ArticleCount = ArticleCount;
        }

        public Object getArticlePhoto() {
            return ArticlePhoto;
        }

        public void setArticlePhoto(Object ArticlePhoto) {
            this.ArticlePhoto = ArticlePhoto;
        }

        public Object getArticleSum() {
            return ArticleSum;
        }

        public void setArticleSum(Object ArticleSum) {
            this.ArticleSum = ArticleSum;
        }

        public Object getArticleSort() {
            return ArticleSort;
        }

        public void setArticleSort(Object ArticleSort) {
            this.ArticleSort = ArticleSort;
        }

        public Object getTags() {
            return Tags;
        }

        public void setTags(Object Tags) {
            this.Tags = Tags;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
