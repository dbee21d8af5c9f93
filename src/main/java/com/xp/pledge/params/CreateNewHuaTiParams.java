/*
 * Request body for a new topic, holding its title and content, filled through setters only.
 */
package com.xp.pledge.params;

public class CreateNewHuaTiParams {
    private String title;
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
