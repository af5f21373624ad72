/*
 * Holds one showcase step: the view target to highlight, its title and text, and the pager page it
 * belongs to. Only the text can be changed after construction.
 */
package com.milavio.data;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class ShowCaseInfo {

    private ViewTarget  target;
    private String      title;
    private CharSequence      text;
    /**
     * Index of the pager page for this step. It is stored as given, with no range check.
     */
    private int viewPagerPosition;

    public ShowCaseInfo(ViewTarget target, String title, CharSequence text, int viewPagerPosition) {
        this.target = target;
        this.title = title;
        this.text = text;
        this.viewPagerPosition = viewPagerPosition;
    }

    public ViewTarget getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public int getViewPagerPosition() {
        return viewPagerPosition;
    }
}
