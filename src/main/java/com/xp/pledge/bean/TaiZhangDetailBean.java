/*
 * Models one detail response as a tree: DataBean holds date, value, comment and status fields for
 * the whole record plus two lists, items with one ItemsBean per line and comments with one
 * CommentsBean per comment, each comment holding a reply list of ReplyBean. No field has a setter,
 * and every list stays null unless filled.
 */
package com.xp.pledge.bean;

import java.util.List;

public class TaiZhangDetailBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        /**
         * Totals are strings, not numbers; nothing here sums item values into these fields.
         */
        private String totalValue;
        private String minValue;
        private String relativeValue;
        private String comment;
        /**
         * Kept as text; no set of allowed values is enforced here.
         */
        private String monitorStatus;
        private List<ItemsBean> items;
        /**
         * Null when unfilled, which is distinct from an empty list.
         */
        private List<CommentsBean> comments;

        public String getDate() {
            return date;
        }

        public String getTotalValue() {
            return totalValue;
        }

        public String getMinValue() {
            return minValue;
        }

        public String getRelativeValue() {
            return relativeValue;
        }

        public String getComment() {
            return comment;
        }

        public String getMonitorStatus() {
            return monitorStatus;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * An item repeats field names of its parent, such as totalValue, comment and
         * monitorStatus, but holds its own values; reading the parent's does not give an item's.
         */
        public static class ItemsBean {
            private int id;
            /**
             * Plain int like id, so a missing value reads as 0.
             */
            private int collateralId;
            private String date;
            private String name;
            private String categories;
            /**
             * In, out and balance counts are all strings; numberBalance is stored as given, not
             * computed as in minus out, so with in "10" and out "4" it still returns whatever
             * balance holds.
             */
            private String numberInBoard;
            private String numberOutBoard;
            private String numberBalance;
            private String totalValue;
            private String relativeValue;
            private String comment;
            private String monitorStatus;

            public int getId() {
                return id;
            }

            public int getCollateralId() {
                return collateralId;
            }

            public String getDate() {
                return date;
            }

            public String getName() {
                return name;
            }

            public String getCategories() {
                return categories;
            }

            public String getNumberInBoard() {
                return numberInBoard;
            }

            public String getNumberOutBoard() {
                return numberOutBoard;
            }

            public String getNumberBalance() {
                return numberBalance;
            }

            public String getTotalValue() {
                return totalValue;
            }

            public String getRelativeValue() {
                return relativeValue;
            }

            public String getComment() {
                return comment;
            }

            public String getMonitorStatus() {
                return monitorStatus;
            }
        }

        public static class CommentsBean {
            private int id;
            private String authorUserName;
            private String authorOrgName;
            private String comment;
            private String date;
            /**
             * Replies nest one level only: ReplyBean has no list of its own.
             */
            private List<ReplyBean> reply;

            public int getId() {
                return id;
            }

            public String getAuthorUserName() {
                return authorUserName;
            }

            public String getAuthorOrgName() {
                return authorOrgName;
            }

            public String getComment() {
                return comment;
            }

            public String getDate() {
                return date;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            /**
             * A reply has author names and text but no id or date, unlike its parent comment.
             */
            public static class ReplyBean {
                private String authorUserName;
                private String authorOrgName;
                private String comment;

                public String getAuthorUserName() {
                    return authorUserName;
                }

                public String getAuthorOrgName() {
                    return authorOrgName;
                }

                public String getComment() {
                    return comment;
                }
            }
        }
    }
}
