// Stand-in for brigadier (Mojang's command library): collects suggestions for a partial word.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> list = new ArrayList<>();

    public SuggestionsBuilder(String remaining) {
        this.remaining = remaining;
    }

    public SuggestionsBuilder suggest(String text) {
        // Text equal to the remaining input is kept here, while brigadier skips it.
        list.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(new ArrayList<>(list)));
    }

    public String getRemaining() {
        return remaining;
    }
}
