/*
 * Draws the yeti through the client host and checks that it draws its texture and the item in its
 * hand, switches to the sleep texture in state 4, and moves its animated model parts away from
 * their rest pose in each AI state from 1 to 10.
 */
package com.pelrora.yetichaos;

import static org.junit.jupiter.api.Assertions.*;

import com.pelrora.yetichaos.client.model.entity.Yeti;
import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosEntities;
import host.ClientHost;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class YetiRenderTest extends GameTest {
    /**
     * textures lists the texture of each render type requested while one frame is drawn, and
     * yetiTexture builds the one-element list that a lone yeti should give.
     */
    static List<ResourceLocation> textures() { return ClientHost.renderFrame().textures(); }

    static List<ResourceLocation> yetiTexture(String name) { return List.of(ResourceLocation.fromNamespaceAndPath("yetichaos", "textures/entity/" + name + ".png")); }

    @Test
    void yetiDrawnWithTextureAndHeldItem() {
        YetiEntity yeti = yeti(0.5, 0.5);
        yeti.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SWEET_BERRIES));
        host.tick();
        assertEquals(yetiTexture("yeti"), textures());
        assertEquals(Items.SWEET_BERRIES, ClientHost.renderFrame().items().get(0).getItem());
        // State 4 swaps in the sleep texture and state 5 goes back to the normal one.
        yeti.setAiState(4);
        host.tick();
        assertEquals(yetiTexture("yeti_sleep"), textures());
        yeti.setAiState(5);
        host.tick();
        assertEquals(yetiTexture("yeti"), textures());
    }

    static List<Float> pose() {
        ClientHost.renderFrame();
        var model = (Yeti<?>) ((LivingEntityRenderer<?, ?>) ClientHost.ENTITY_RENDERERS.get(YetiChaosEntities.YETI.get())).getModel();
        // The head follows the body's turn when the yeti strolls; only the animated parts count.
        return model.root().getAllParts().filter(p -> p != model.head).flatMap(p -> Stream.of(p.x, p.y, p.z, p.xRot, p.yRot, p.zRot)).toList();
    }

    @Test
    void eachStateMovesTheModel() {
        YetiEntity yeti = yeti(0.5, 0.5);
        host.tick();
        List<Float> rest = pose();
        // Ten ticks in each state give its animation time to move parts before the pose is
        // compared with the rest pose from the first tick.
        for (int state = 1; state <= 10; state++) {
            yeti.setAiState(state);
            host.run(10);
            assertNotEquals(rest, pose(), "state " + state);
        }
    }
}
