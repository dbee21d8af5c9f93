/*
 * Wraps a success flag, an error message and a Data object whose registeredOrgs list holds one
 * RegisteredOrgs entry per organization, each an id and a name. Reaching an entry goes through two
 * getters, getData then getRegisteredOrgs, and either may return null.
 */
package com.xp.pledge.bean;

import java.util.List;

public class LoginOrgListBean {
    private boolean success;
    private String error;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<RegisteredOrgs> registeredOrgs;

        public List<RegisteredOrgs> getRegisteredOrgs() {
            return registeredOrgs;
        }

        public static class RegisteredOrgs {
            private int orgId;
            private String orgName;

            public int getOrgId() {
                return orgId;
            }

            public String getOrgName() {
                return orgName;
            }
        }
    }
}
