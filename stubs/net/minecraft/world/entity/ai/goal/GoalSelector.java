// Stand-in for the game's goal selector: a goal starts when it can be used and each of its flags
// is free or held by a less urgent (higher number) goal, which it then stops.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { entries.add(new Entry(priority, goal)); }

    public void tick() {
        for (Entry entry : entries) if (entry.running && !entry.goal.canContinueToUse()) entry.stop();
        for (Entry entry : entries) {
            if (entry.running || !entry.goal.getFlags().stream().allMatch(flag -> canTake(entry, flag)) || !entry.goal.canUse()) continue;
            for (Goal.Flag flag : entry.goal.getFlags()) {
                Entry holder = locks.get(flag);
                if (holder != null) holder.stop();
                locks.put(flag, entry);
            }
            entry.running = true;
            entry.goal.start();
        }
        for (Entry entry : entries) if (entry.running) entry.goal.tick();
    }
    private boolean canTake(Entry entry, Goal.Flag flag) {
        Entry holder = locks.get(flag);
        return holder == null || holder.goal.isInterruptable() && entry.priority < holder.priority;
    }

    private final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        void stop() {
            running = false;
            goal.getFlags().forEach(flag -> locks.remove(flag, this));
            goal.stop();
        }
    }
}
