// Stand-in for the game's vanilla sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent POLAR_BEAR_WARNING = of("entity.polar_bear.warning");
    public static final SoundEvent POLAR_BEAR_HURT = of("entity.polar_bear.hurt");
    public static final SoundEvent POLAR_BEAR_DEATH = of("entity.polar_bear.death");
    public static final SoundEvent WARDEN_STEP = of("entity.warden.step");
    public static final SoundEvent BRUSH_GENERIC = of("item.brush.brushing.generic");
    public static final SoundEvent BRUSH_SAND_COMPLETED = of("item.brush.brushing.sand.complete");
    public static final SoundEvent SPYGLASS_USE = of("item.spyglass.use");
    public static final SoundEvent SPYGLASS_STOP_USING = of("item.spyglass.stop_using");
    public static final SoundEvent BARREL_OPEN = of("block.barrel.open");
    public static final SoundEvent BARREL_CLOSE = of("block.barrel.close");
    public static final SoundEvent BUNDLE_DROP_CONTENTS = of("item.bundle.drop_contents");
    public static final SoundEvent GENERIC_EAT = of("entity.generic.eat");
    public static final SoundEvent FIRE_EXTINGUISH = of("block.fire.extinguish");
    public static final SoundEvent SNOW_BREAK = of("block.snow.break");
    public static final SoundEvent SNOWBALL_THROW = of("entity.snowball.throw");
    public static final SoundEvent ENDER_DRAGON_GROWL = of("entity.ender_dragon.growl");
    public static final SoundEvent ITEM_BREAK = of("entity.item.break");
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = Holder.direct(of("item.armor.equip_leather"));

    /**
     * Builds the event without adding it to the sound event registry, unlike the game, which
     * registers each of its vanilla sounds as it creates them.
     */
    private static SoundEvent of(String name) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)); }
}
