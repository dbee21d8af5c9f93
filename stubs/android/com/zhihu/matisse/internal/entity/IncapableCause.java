/*
 * Stand-in for the Matisse library (IncapableCause): why an item may not be chosen, written
 * from this project's callers.
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
