package com.milavio.logic;

/**
 * Singleton of the contact filters screens; killLogic drops it with the launcher.
 */
public class FiltersLogic extends BaseLogic {
    private static FiltersLogic instance;

    public static FiltersLogic getInstance() {
        if (instance == null) instance = new FiltersLogic();
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }
}
