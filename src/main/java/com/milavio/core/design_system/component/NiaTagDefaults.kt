package com.milavio.core.design_system.component

/**
 * Default values used by Nia specific tags.
 */
object NiaTagDefaults {
    /**
     * Default alpha of the container color of a disabled topic tag
     */
    const val DISABLED_TOPIC_TAG_CONTAINER_ALPHA = 0.12f

    /**
     * Default alpha of the container color of a tag with an unfollowed topic
     */
    const val UNFOLLOWED_TOPIC_TAG_CONTAINER_ALPHA = 0.50f
}
