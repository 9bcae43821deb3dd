// Stand-in for the Udesk SDK (here under com.aldetec.udesk) NavigationMode: one business-menu entry shown
// above the chat input.
package com.aldetec.udesk.model;

public class NavigationMode {

    private final String name;
    private final int id;

    public NavigationMode(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
