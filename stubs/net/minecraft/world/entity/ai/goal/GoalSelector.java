// Stand-in for Minecraft's GoalSelector: stops goals that cannot go on, then starts those that can, a MOVE goal not while a higher-priority one holds MOVE.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {}
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); goals.sort(Comparator.comparingInt(Entry::priority)); } // addGoal

    public void tick() {
        running.removeIf(goal -> !goal.m_8045_());
        for (Entry e : goals) {
            if (running.contains(e.goal)) continue;
            boolean blocked = e.goal.getFlags().contains(Goal.Flag.MOVE) && goals.stream()
                    .anyMatch(o -> o.priority < e.priority && running.contains(o.goal) && o.goal.getFlags().contains(Goal.Flag.MOVE));
            if (!blocked && e.goal.m_8036_()) { running.add(e.goal); e.goal.m_8056_(); }
        }
    }
}
