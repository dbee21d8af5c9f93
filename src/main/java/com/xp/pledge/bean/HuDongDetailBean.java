/*
 * Models one detail response as a three-level tree: DataBean holds the item's text fields and a
 * list of CommentListBean, and each comment holds its own list of ReplyListBean. The comment type
 * is also reused as the list element of NewsCommentBean, so changing its fields changes both
 * responses. Every list is left null unless something fills it.
 */
package com.xp.pledge.bean;

import java.util.List;

public class HuDongDetailBean {
    private boolean success;
    private String error;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String publishOrgName;
        private String publishUserName;
        private String content;
        private String date;
        private List<CommentListBean> commentList;

        public String getTitle() {
            return title;
        }

        public String getPublishOrgName() {
            return publishOrgName;
        }

        public String getPublishUserName() {
            return publishUserName;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * id is a plain int, so a comment without one reads as 0.
         */
        public static class CommentListBean {
            private int id;
            private String userName;
            private String userRole;
            private String orgName;
            private String content;
            private String date;
            /**
             * Replies nest only one level deep: ReplyListBean has no list of its own.
             */
            private List<ReplyListBean> replyList;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserRole() {
                return userRole;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            /**
             * Unlike a comment, a reply carries no id or date, so nothing on a reply identifies it
             * except its position in the list.
             */
            public static class ReplyListBean {
                private String userName;
                private String orgName;
                private String content;

                public String getUserName() {
                    return userName;
                }

                public String getOrgName() {
                    return orgName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
