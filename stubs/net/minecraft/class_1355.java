// Stand-in for the game (Minecraft): GoalSelector: each tick canStart then start; while running shouldContinue, else stop; tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    private final List<class_1352> goals = new ArrayList<>();
    private final List<class_1352> running = new ArrayList<>();

    /**
     * The priority is ignored and goals run in insertion order, unlike the game's selector.
     */
    public void method_6277(int priority, class_1352 goal) {
        goals.add(goal);
    }

    public List<class_1352> getGoals() {
        return goals;
    }

    void tick() {
        for (class_1352 goal : goals) {
            if (!running.contains(goal)) {
                if (!goal.method_6264()) continue;
                goal.method_6269();
                running.add(goal);
            } else if (!goal.method_6266()) {
                goal.method_6270();
                running.remove(goal);
                continue;
            }
            goal.method_6268();
        }
    }
}
