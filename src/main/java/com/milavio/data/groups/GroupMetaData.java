package com.milavio.data.groups;

import java.io.Serializable;

/**
 * A shared contacts group of the older groups feature, as saved in the groups file.
 */
public class GroupMetaData implements Serializable {
}
