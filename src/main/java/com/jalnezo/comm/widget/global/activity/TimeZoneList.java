package com.jalnezo.comm.widget.global.activity;

import java.util.ArrayList;
import java.util.List;

/** The time zones a search found: id and the shown "(UTC ±h:mm) name". */
public final class TimeZoneList {
    public final List<Item> items = new ArrayList<>();

    public static final class Item {
        public final String id;
        public final String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
