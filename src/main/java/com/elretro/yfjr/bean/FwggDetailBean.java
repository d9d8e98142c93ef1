/*
 * Holds a response envelope whose obj is a single ObjBean of article fields, where CameraBean
 * carries a list. Both classes here implement Serializable, so an instance can go through Java
 * serialization as long as its Object-typed fields hold serializable values. There is no logic:
 * callers check Status, then read obj, which is null until setObj runs.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;

public class FwggDetailBean implements Serializable {

    /**
     * False until set, so an unfilled bean reads as a failure.
     */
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

    /**
     * Returns the stored ObjBean itself, so edits to it change this envelope.
     */
    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class ObjBean implements Serializable {

        private String ClassName;
        private String Name;
        private int ClassId;
        private String ArticleTitle;
        /**
         * ArticleContent and ArticleSum are String, while ArticleUrl, ArticleCount, ArticlePhoto,
         * ArticleSort and Tags are Object, so those five need a type check before casting.
         */
        private String ArticleContent;
        private boolean IsTop;
        private String ArticleSource;
        private int AddEmployee;
        /**
         * Kept as a raw string with no parsing, so convert it before comparing by time.
         */
        private String AddDate;
        private int ArticleType;
        private boolean ArticleDel;
        /**
         * Ints default to 0 when never set, so an Id, ClassId or AddEmployee of 0 may mean unset.
         */
        private int Id;
        private Object ArticleUrl;
        private Object ArticleCount;
        private Object ArticlePhoto;
        private String ArticleSum;
        private Object ArticleSort;
        private Object Tags;

        public String getClassName() {
            return ClassName;
        }

        /**
         * Setters here reuse the field name as their parameter and so must write this. Dropping it
         * would assign the parameter to itself and leave the field unchanged.
         */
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

        public String getArticleTitle() {
            return ArticleTitle;
        }

        public void setArticleTitle(String ArticleTitle) {
            this.ArticleTitle = ArticleTitle;
        }

        public String getArticleContent() {
            return ArticleContent;
        }

        public void setArticleContent(String ArticleContent) {
            this.ArticleContent = ArticleContent;
        }

        /**
         * The doubled prefix comes from the field being named IsTop.
         */
        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public String getArticleSource() {
            return ArticleSource;
        }

        public void setArticleSource(String ArticleSource) {
            this.ArticleSource = ArticleSource;
        }

        public int getAddEmployee() {
            return AddEmployee;
        }

        public void setAddEmployee(int AddEmployee) {
            this.AddEmployee = AddEmployee;
        }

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

        /**
         * Defaults to false, so an unset article reads as not deleted.
         */
        public boolean isArticleDel() {
            return ArticleDel;
        }

        public void setArticleDel(boolean ArticleDel) {
            this.ArticleDel = ArticleDel;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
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

        public String getArticleSum() {
            return ArticleSum;
        }

        public void setArticleSum(String ArticleSum) {
            this.ArticleSum = ArticleSum;
        }

        public Object getArticleSort() {
            return ArticleSort;
        }

        public void setArticleSort(Object ArticleSort) {
            this.ArticleSort = ArticleSort;
        }

        /**
         * Tags is Object, so its shape is not fixed here, and callers must check its type before
         * reading it as a list or string.
         */
        public Object getTags() {
            return Tags;
        }

        public void setTags(Object Tags) {
            this.Tags = Tags;
        }
    }
}
