/*
 * A mutable comment with the same fields as a CommentBean row, except that the nested reply is
 * called reply here. Every field has a getter and a setter, so it can be filled one field at a
 * time.
 */
package com.elnoren.api.entity;

import com.elnoren.api.Bean.CommentBean;

/**
 * A comment as the live page shows it.
 */
public class Comment {

    /**
     * A Long, so it may be null when never set.
     */
    private Long cid;
    private String avatar;
    private String nickName;
    private String text;
    /** 1 when the current user may delete it. */
    private int isRemove;
    /**
     * Reuses the parsed reply type; null stands for no reply.
     */
    private CommentBean.DataEntity.CommentEntity reply;

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIsRemove() {
        return isRemove;
    }

    public void setIsRemove(int isRemove) {
        this.isRemove = isRemove;
    }

    public CommentBean.DataEntity.CommentEntity getReply() {
        return reply;
    }

    public void setReply(CommentBean.DataEntity.CommentEntity reply) {
        this.reply = reply;
    }
}
