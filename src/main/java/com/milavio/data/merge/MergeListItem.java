package com.milavio.data.merge;

/**
 * A row of the merge lists; its id keys the row's checked value in MergeLogic.
 */
public class MergeListItem {
    private final long id;

    public MergeListItem(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
