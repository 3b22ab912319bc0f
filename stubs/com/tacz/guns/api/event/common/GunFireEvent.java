// Stand-in for TaCZ's GunFireEvent.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.LogicalSide;

public record GunFireEvent(LivingEntity getShooter, ItemStack getGunItemStack, LogicalSide getLogicalSide) {
}
