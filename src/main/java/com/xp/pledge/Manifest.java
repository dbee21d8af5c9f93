/*
 * Holds the app's custom permission name as a string constant.
 */
package com.xp.pledge;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.xp.pledge.permission.JPUSH_MESSAGE";
    }
}
