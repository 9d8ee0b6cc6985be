// Stand-in for the game's class: an animation's length, looping and keyframe channels per bone.
package net.minecraft.client.animation;

import java.util.*;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {
    public static class Builder {
        private final float length;
        private boolean looping;
        private final Map<String, List<AnimationChannel>> animationByBone = new LinkedHashMap<>();

        private Builder(float length) { this.length = length; }

        public static Builder withLength(float lengthInSeconds) { return new Builder(lengthInSeconds); }

        public Builder looping() {
            this.looping = true;
            return this;
        }

        public Builder addAnimation(String bone, AnimationChannel channel) {
            animationByBone.computeIfAbsent(bone, key -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition build() { return new AnimationDefinition(length, looping, animationByBone); }
    }
}
