package com.milavio.data.tasks;

/** Run order of queued tasks, first to last. */
public enum SimplerTaskPriority {
    LAST
}
