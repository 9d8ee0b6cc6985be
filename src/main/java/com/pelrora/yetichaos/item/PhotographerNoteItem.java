/*
 * Opens a reading screen for a note when it is used: the client side takes the note id from the
 * held stack and passes it to PhotographerNoteScreen, and both sides hand back the same stack.
 */
package com.pelrora.yetichaos.item;

import com.pelrora.yetichaos.client.gui.PhotographerNoteScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;

/**
 * A page of the photographer's notes. Using it opens the note screen; the note id is the stack's
 * custom model data, 1 when there is none.
 */
public class PhotographerNoteItem extends Item {
    public PhotographerNoteItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack noteStack = player.getItemInHand(usedHand);
        if (level.isClientSide) {
            CustomModelData modelData = noteStack.get(DataComponents.CUSTOM_MODEL_DATA);
            // The skeleton gives notes with ids 1 to 3, while a stack without model data opens
            // note 1.
            openGui(modelData != null ? modelData.value() : 1);
        }
        // sidedSuccess reports SUCCESS on the client and CONSUME on the server, and the stack is
        // never shrunk, so a note can be read again.
        return InteractionResultHolder.sidedSuccess(noteStack, level.isClientSide());
    }

    private void openGui(int noteId) {
        Minecraft.getInstance().setScreen(new PhotographerNoteScreen(noteId));
    }
}
