// Stand-in for the game's class: samples an animation at a time and adds the values to the named parts.
package net.minecraft.client.animation;

import java.util.*;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;

public class KeyframeAnimations {
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long accumulatedTime, float scale, Vector3f cache) {
        float seconds = accumulatedTime / 1000.0F;
        if (definition.looping()) seconds %= definition.lengthInSeconds();
        float time = seconds;
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            model.getAnyDescendantWithName(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : bone.getValue()) {
                    Keyframe[] keyframes = channel.keyframes();
                    int current = 0;
                    while (current + 1 < keyframes.length && keyframes[current + 1].timestamp() <= time) current++;
                    int next = Math.min(keyframes.length - 1, current + 1);
                    float span = keyframes[next].timestamp() - keyframes[current].timestamp();
                    float alpha = span > 0.0F ? Math.max(0.0F, Math.min(1.0F, (time - keyframes[current].timestamp()) / span)) : 0.0F;
                    keyframes[next].interpolation().apply(cache, alpha, keyframes, current, next, scale);
                    channel.target().apply(part, cache);
                }
            });
        }
    }

    public static Vector3f degreeVec(float xDegrees, float yDegrees, float zDegrees) {
        return new Vector3f(xDegrees * ((float) Math.PI / 180F), yDegrees * ((float) Math.PI / 180F), zDegrees * ((float) Math.PI / 180F));
    }

    public static Vector3f posVec(float x, float y, float z) { return new Vector3f(x, -y, z); }
}
