package com.milavio.data.merge;

import com.milavio.data.MergeEntity;

/**
 * A group of duplicates shown under one filter (groupId 0 same name, 1 same phone, 2 same email,
 * 3 similar names). An ignored item stays in its group but is no longer offered.
 */
public class MergeItem extends MergeListItem {
    private final long groupId;
    private final MergeEntity entity;
    private boolean ignored;

    public MergeItem(long id, long groupId, MergeEntity entity) {
        super(id);
        this.groupId = groupId;
        this.entity = entity;
    }

    public long getGroupId() {
        return groupId;
    }

    public MergeEntity getEntity() {
        return entity;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }
}
