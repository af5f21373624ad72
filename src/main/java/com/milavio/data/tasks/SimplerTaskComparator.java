package com.milavio.data.tasks;

import java.util.Comparator;

/** Orders queued tasks by priority, the earliest first. */
public class SimplerTaskComparator implements Comparator<SimplerTask> {
    @Override
    public int compare(SimplerTask first, SimplerTask second) {
        return first.getPriority().compareTo(second.getPriority());
    }
}
