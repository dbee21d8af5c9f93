package com.xp.pledge.bean;

public class AboutBean {
    /**
     * No setter, so only code inside the class or reflection can change it; otherwise it keeps the
     * default false.
     */
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The four text fields are independent strings with getters and setters; any never set read as
     * null.
     */
    public static class Data {
        private String copyrightDetails;
        private String copyrightStatement;
        private String privacyPolicy;
        private String serviceAgreement;

        public String getCopyrightDetails() {
            return copyrightDetails;
        }

        public void setCopyrightDetails(String copyrightDetails) {
            this.copyrightDetails = copyrightDetails;
        }

        public String getCopyrightStatement() {
            return copyrightStatement;
        }

        public void setCopyrightStatement(String copyrightStatement) {
            this.copyrightStatement = copyrightStatement;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public String getServiceAgreement() {
            return serviceAgreement;
        }

        public void setServiceAgreement(String serviceAgreement) {
            this.serviceAgreement = serviceAgreement;
        }
    }
}
