// Stand-in for the game's effect instance: an effect that runs out.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; }
    public Holder<MobEffect> getEffect() { return effect; }
    public boolean tickDown() { return --duration <= 0; }
}
