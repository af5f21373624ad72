package com.milavio.events;

/**
 * EventBus event posted when a contacts tool finished its search: 1 photos (SyncLogic), 2 duplicates (MergeLogic).
 */
public class ToolEvent {
    private final int toolType;

    public ToolEvent(int toolType) {
        this.toolType = toolType;
    }

    public int getToolType() {
        return toolType;
    }
}
