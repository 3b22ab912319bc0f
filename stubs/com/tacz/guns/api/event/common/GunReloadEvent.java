// Stand-in for TaCZ's GunReloadEvent.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.LogicalSide;

public record GunReloadEvent(LivingEntity getEntity, LogicalSide getLogicalSide) {
}
