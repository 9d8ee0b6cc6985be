// Stand-in for the game's class: the keyframes that move one property (position or rotation) of a bone.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        Vector3f apply(Vector3f destination, float alpha, Keyframe[] keyframes, int currentFrame, int targetFrame, float scale);
    }

    /**
     * Only position and rotation exist here; the game also has a scale target and a Catmull-Rom
     * interpolation.
     */
    public static class Targets {
        public static final Target POSITION = ModelPart::offsetPos;
        public static final Target ROTATION = ModelPart::offsetRotation;
    }

    public static class Interpolations {
        public static final Interpolation LINEAR = (destination, alpha, keyframes, currentFrame, targetFrame, scale) ->
                keyframes[currentFrame].target().lerp(keyframes[targetFrame].target(), alpha, destination).mul(scale);
    }
}
