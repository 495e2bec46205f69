package com.belviro.myorder.models;

/**
 * Wraps one page-selection string; toString returns it unchanged, so string concatenation yields
 * the page value.
 */
public class PageController  {

    private String pageSelected;

    public PageController(String pageSelected){
        this.pageSelected = pageSelected;
    }

    @Override
    public String toString() {
        return pageSelected;
    }

    public String getPageSelected() {
        return pageSelected;
    }
}
