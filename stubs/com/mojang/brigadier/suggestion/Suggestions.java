// Stand-in for brigadier (Mojang's command library): a finished list of suggestions.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<String> list;

    public Suggestions(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
