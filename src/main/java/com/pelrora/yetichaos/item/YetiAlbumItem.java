/*
 * Album item that either absorbs a photo held in the other hand or, if no photo is there, opens
 * the album screen on the client. Unlocked photos are recorded as boolean flags in the album
 * stack's custom data, keyed by the photo's custom model data number, and the same stack is handed
 * to the album screen. The flags are written only on the server, and both sides return a sided
 * success.
 */
package com.pelrora.yetichaos.item;

import com.pelrora.yetichaos.client.YetiAlbumScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;

public class YetiAlbumItem extends Item {
    public YetiAlbumItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack albumStack = player.getItemInHand(usedHand);
        // The hand not holding the album is the one checked for a photo, so using the album from
        // the offhand checks the main hand.
        InteractionHand otherHand = usedHand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        ItemStack otherStack = player.getItemInHand(otherHand);

        // Check if the other hand has a YetiPhotoItem
        if (otherStack.getItem() instanceof YetiPhotoItem) {
             // A photo without custom model data is not absorbed, but the use still returns
             // success below and so never opens the screen.
             CustomModelData modelData = otherStack.get(DataComponents.CUSTOM_MODEL_DATA);
             if (modelData != null) {
                 int photoId = modelData.value();
                 if (!level.isClientSide) {
                     // Server's implementation of absorbing photo
                     CustomData customData = albumStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
                     // The tag is edited as a copy and then written back as a new CustomData,
                     // because the component is replaced through set rather than changed in place.
                     CompoundTag tags = customData.copyTag();
                     // For a photo with model data 3 the key is "PhotoUnlocked_3"; a missing key
                     // reads as false, so a new album has nothing unlocked.
                     String key = "PhotoUnlocked_" + photoId;

                     if (!tags.getBoolean(key)) {
                         tags.putBoolean(key, true);
                         albumStack.set(DataComponents.CUSTOM_DATA, CustomData.of(tags));
                         // A photo is consumed only when it unlocks a new entry, so a duplicate
                         // stays in the player's hand.
                         otherStack.shrink(1);
                         player.displayClientMessage(Component.translatable("message.yetichaos.album_updated").withStyle(ChatFormatting.GREEN), true);
                     } else {
                         player.displayClientMessage(Component.translatable("message.yetichaos.album_already_has").withStyle(ChatFormatting.YELLOW), true);
                     }
                 }
             }
             return InteractionResultHolder.sidedSuccess(albumStack, level.isClientSide());
        }

        // Reached only when the other hand holds no photo item.
        if (level.isClientSide) {
            // Client side: open GUI
            openGui(albumStack);
        }
        return InteractionResultHolder.sidedSuccess(albumStack, level.isClientSide());
    }

    private void openGui(ItemStack stack) {
        Minecraft.getInstance().setScreen(new YetiAlbumScreen(stack));
    }
}
