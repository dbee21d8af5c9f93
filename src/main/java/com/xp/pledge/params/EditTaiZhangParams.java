/*
 * Holds one edit request for a TaiZhang entry: a list of media ids, a publish flag, a comment, a
 * monitor status and three values carried as text. Accessors store and return fields unchanged.
 */
package com.xp.pledge.params;

import java.util.List;

public class EditTaiZhangParams {
    private List<Integer> mediaIds;

    public List<Integer> getMediaIds() {
        return mediaIds;
    }

    public void setMediaIds(List<Integer> mediaIds) {
        this.mediaIds = mediaIds;
    }

    public boolean isPublish() {
        return isPublish;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    /**
     * The field is named isPublish but its accessors are isPublish and setPublish, so JavaBeans
     * introspection sees a property named publish; it is false when no setter is called.
     */
    private boolean isPublish = false;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMonitorStatus() {
        return monitorStatus;
    }

    public void setMonitorStatus(String monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public String getRelativeValue() {
        return relativeValue;
    }

    public void setRelativeValue(String relativeValue) {
        this.relativeValue = relativeValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    private String comment;
    private String monitorStatus;
    private String relativeValue;
    /**
     * relativeValue, minValue and totalValue are strings, so nothing here parses them as numbers
     * or checks that they fit together.
     */
    private String minValue;
    private String totalValue;
}
