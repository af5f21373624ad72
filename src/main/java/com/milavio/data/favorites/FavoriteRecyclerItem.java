package com.milavio.data.favorites;

import java.io.Serializable;

/**
 * A row of the older favorites list, as saved in the favorites file.
 */
public abstract class FavoriteRecyclerItem implements Serializable {
}
