/*
 * Holds a keyword and paging values for a XiangQuan list query.
 */
package com.xp.pledge.params;

public class QueryXiangQuanListParam {
    private int current ;

    private  String keyword;

    private int pageSize;

    public int getCurrent() {
        return current;
    }

    /**
     * The accessors spell the property keyWord while the field is keyword, so tools that work
     * through accessors see keyWord.
     */
    public String getKeyWord() {
        return keyword;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setKeyWord(String keyWord) {
        this.keyword = keyWord;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
