// Stand-in for the game's animation state: when an animation started and how far it has run.
package net.minecraft.world.entity;

import java.util.function.Consumer;

public class AnimationState {
    private long lastTime = Long.MAX_VALUE;
    private long accumulatedTime;

    public void start(int tickCount) { lastTime = tickCount * 50L; accumulatedTime = 0L; }
    public void startIfStopped(int tickCount) { if (!isStarted()) start(tickCount); }
    public void stop() { lastTime = Long.MAX_VALUE; }
    public boolean isStarted() { return lastTime != Long.MAX_VALUE; }
    public void ifStarted(Consumer<AnimationState> action) { if (isStarted()) action.accept(this); }
    public void updateTime(float ageInTicks, float speed) {
        if (!isStarted()) return;
        long now = (long) (ageInTicks * 50.0F);
        accumulatedTime += (long) ((now - lastTime) * speed);
        lastTime = now;
    }
    public long getAccumulatedTime() { return accumulatedTime; }
}
