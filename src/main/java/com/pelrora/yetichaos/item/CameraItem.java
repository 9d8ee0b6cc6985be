package com.pelrora.yetichaos.item;

import com.pelrora.yetichaos.entity.YetiEntity;
import com.pelrora.yetichaos.init.YetiChaosBlocks;
import com.pelrora.yetichaos.init.YetiChaosItems;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Takes a photo while aiming (the "aiming" flag that the record key toggles through
 * CameraAimPayload). Each photo spends one photo film, except in creative, and carries the album id
 * of what the player looks at.
 */
public class CameraItem extends Item {
    /**
     * Photos reach this far along the player's view.
     */
    private static final double PHOTO_RANGE = 32.0D;

    public CameraItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack cameraStack = player.getItemInHand(usedHand);
        // A missing "aiming" key reads as false, so a camera that was never aimed takes no photo.
        boolean isAiming = cameraStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("aiming");
        ItemStack film = findFilm(player);
        if (!isAiming || (film.isEmpty() && !player.getAbilities().instabuild)) {
            return InteractionResultHolder.pass(cameraStack);
        }

        // Only the server spends the film and hands out the photo.
        if (!level.isClientSide) {
            if (!player.getAbilities().instabuild) {
                film.shrink(1);
            }
            ItemStack photo = new ItemStack(YetiChaosItems.YETI_PHOTO.get());
            int photoId = getPhotoId(level, player);
            // A photo of nothing gets no id, and the album refuses it.
            if (photoId > 0) {
                photo.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(photoId));
            }
            player.getInventory().add(photo);
        }
        return InteractionResultHolder.sidedSuccess(cameraStack, level.isClientSide());
    }

    private static ItemStack findFilm(Player player) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.is(YetiChaosItems.PHOTO_FILM.get())) return stack;
        }
        return player.getOffhandItem().is(YetiChaosItems.PHOTO_FILM.get()) ? player.getOffhandItem() : ItemStack.EMPTY;
    }

    /**
     * The album id of the subject: a yeti by its AI state, else a track or fallen fur block, else 0.
     * Ids 7 to 10 are album hints that no photo produces.
     */
    private static int getPhotoId(Level level, Player player) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 endPos = eyePos.add(player.getViewVector(1.0F).scale(PHOTO_RANGE));
        BlockHitResult blockHit = level.clip(new ClipContext(eyePos, endPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // A yeti counts only in front of the first block in the way.
        Vec3 viewEnd = blockHit.getType() == HitResult.Type.MISS ? endPos : blockHit.getLocation();

        YetiEntity subject = null;
        double closestSqr = Double.MAX_VALUE;
        for (YetiEntity yeti : level.getEntitiesOfClass(YetiEntity.class, player.getBoundingBox().inflate(PHOTO_RANGE))) {
            Optional<Vec3> hit = yeti.getBoundingBox().inflate(0.3D).clip(eyePos, viewEnd);
            if (hit.isPresent() && eyePos.distanceToSqr(hit.get()) < closestSqr) {
                closestSqr = eyePos.distanceToSqr(hit.get());
                subject = yeti;
            }
        }

        if (subject != null) {
            return switch (subject.getAiState()) {
                case 1, 2, 3 -> 2;  // drawing
                case 4, 5 -> 3;     // sleep
                case 7 -> 4;        // steal barrels
                case 6 -> 11;       // pick flowers
                case 8 -> 12;       // campfire
                default -> 1;       // blurry
            };
        }

        if (blockHit.getType() == HitResult.Type.BLOCK) {
            BlockState state = level.getBlockState(blockHit.getBlockPos());
            if (state.is(YetiChaosBlocks.YETI_TRACK.get())) return 5;
            if (state.is(YetiChaosBlocks.FALLEN_YETI_FUR.get())) return 6;
        }
        return 0;
    }
}
