/*
 * Holds a success flag and a list of DataBean notices, where one flat DataBean carries every field
 * any notice may use, from title and content to people, organization, project and approver
 * details. Any field left unfilled stays null, 0 or false. The same DataBean type is the payload
 * of NoticeDetailBean, so a field added here appears in both responses.
 */
package com.xp.pledge.bean;

import java.util.List;

public class NoticeBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * type is free text; nothing here restricts it to a set of values or ties it to which
         * other fields are filled.
         */
        private String type;
        private boolean isRead;
        /**
         * Plain boolean, so an unset approval reads as false, the same as an explicit false.
         */
        private boolean isApproved;
        private String title;
        private String notifyDate;
        private String content;
        private String comment;
        private String name;
        private String orgName;
        private String uniformSocialCreditCode;
        private String residenceId;
        private String homeAddress;
        private String jobPosition;
        private String deleteReason;
        private String deleteComment;
        private String supervisorOrgName;
        private String projectName;
        /**
         * Kept as a single string, not a list.
         */
        private String animalEarTags;
        private String approverName;
        private String approverTelephone;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * isRead is the only field with a setter, so the read state can be changed on a loaded
         * notice without touching anything else.
         */
        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public boolean isIsApproved() {
            return isApproved;
        }

        public String getTitle() {
            return title;
        }

        public String getNotifyDate() {
            return notifyDate;
        }

        public String getContent() {
            return content;
        }

        public String getComment() {
            return comment;
        }

        public String getName() {
            return name;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getUniformSocialCreditCode() {
            return uniformSocialCreditCode;
        }

        public String getResidenceId() {
            return residenceId;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public String getJobPosition() {
            return jobPosition;
        }

        public String getDeleteReason() {
            return deleteReason;
        }

        public String getDeleteComment() {
            return deleteComment;
        }

        public String getSupervisorOrgName() {
            return supervisorOrgName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getAnimalEarTags() {
            return animalEarTags;
        }

        public String getApproverName() {
            return approverName;
        }

        public String getApproverTelephone() {
            return approverTelephone;
        }
    }
}
