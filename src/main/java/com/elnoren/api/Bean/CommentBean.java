/*
 * Pins the envelope's data to a page object holding comment rows and a last-page flag. Each row
 * may carry one nested reply, read through CommentEntity. All fields are read-only except the
 * reply's text.
 */
package com.elnoren.api.Bean;

import java.util.List;

/**
 * One page of a provider's comments (userCommentList).
 */
public class CommentBean extends BaseData<CommentBean.DataEntity> {

    public static class DataEntity {

        /**
         * Paging callers can stop requesting more pages once this is true.
         */
        private boolean last;
        private List<ContentEntity> content;

        /** True when this page is the last one. */
        public boolean isLast() {
            return last;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        /**
         * One comment row; comments holds the reply under that JSON name.
         */
        public static class ContentEntity {

            private Long cid;
            private String avatar;
            private String nickName;
            private String text;
            /** 1 when the current user wrote the comment and may delete it. */
            private int isRemove;
            /** The reply to the comment, or null. */
            private CommentEntity comments;

            public Long getCid() {
                return cid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getText() {
                return text;
            }

            public int getIsRemove() {
                return isRemove;
            }

            public CommentEntity getComments() {
                return comments;
            }
        }

        /**
         * The only type here with a setter, so its text can be changed after parsing.
         */
        public static class CommentEntity {

            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
