/*
 * Forwards gun fire and reload events to ZombieAwareness's sound hook at the shooter's position,
 * on the logical server only. Detection of ZAUtil runs once when the class loads and again at the
 * end of each server tick until it succeeds. Every handler returns early while the mod is absent.
 * Fire and reload each keep one static timestamp shared by all shooters, so the throttle applies
 * across the whole server rather than per player.
 */
package com.lannolio.handler;

import com.corosus.zombieawareness.ZAUtil;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.lannolio.Tsaz;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Tsaz.MOD_ID)
public class TsazSoundHandler {

    /**
     * Written only by checkZombieAwareness; both event handlers return early while it is false.
     */
    private static boolean zombieAwarenessDetected = false;

    /**
     * Wall-clock millis of the last successful hook; starting at 0 lets the first event through.
     */
    private static long lastGunFireTime = 0L;
    private static long lastReloadTime = 0L;

    /**
     * Example: a shot hooked at t=1000 blocks one at t=1400 (400 < 500), while one at t=1500
     * passes.
     */
    private static final long MIN_FIRE_INTERVAL = 500L;
    private static final long MIN_RELOAD_INTERVAL = 1000L;

    static {
        checkZombieAwareness();
    }

    /**
     * Looks ZAUtil up by name, so a missing mod is caught as ClassNotFoundException instead of
     * surfacing when ZAUtil is called.
     */
    private static void checkZombieAwareness() {
        try {
            Class.forName("com.corosus.zombieawareness.ZAUtil");
            zombieAwarenessDetected = true;
            Tsaz.LOGGER.info("ZombieAwareness mod detected, gun sounds will attract mobs");
        } catch (ClassNotFoundException e) {
            zombieAwarenessDetected = false;
            Tsaz.LOGGER.info("ZombieAwareness mod not installed, sound attraction disabled");
        }
    }

    @SubscribeEvent
    public static void onGunFire(GunFireEvent event) {
        if (!zombieAwarenessDetected) return;
        // Skipping the client side means each shot is hooked only once, on the server.
        if (event.getLogicalSide().isClient()) return;

        long now = System.currentTimeMillis();
        if (now - lastGunFireTime < MIN_FIRE_INTERVAL) return;

        LivingEntity shooter = event.getShooter();
        // A null shooter returns before the timestamp changes, so it does not use up the throttle
        // window.
        if (shooter == null) return;

        ItemStack gunItem = event.getGunItemStack();
        Level level = shooter.m_9236_();
        Vec3 position = new Vec3(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());

        try {
            boolean isJammed = false;
            // The jam flag is read from a TerrazJammed boolean in the stack's tag; if that guard
            // fails, the shot counts as unjammed.
            if (gunItem.m_41782_() && gunItem.m_41783_().m_128441_("TerrazJammed")) {
                isJammed = gunItem.m_41783_().m_128471_("TerrazJammed");
            }

            // Jammed shots send a different sound with final arguments 1.0 and 0.5, against 3.0
            // and 1.0 for normal fire.
            if (isJammed) {
                ZAUtil.hookSoundEvent(SoundEvents.f_12443_, level,
                    position.f_82479_, position.f_82480_, position.f_82481_, 1.0F, 0.5F);
                Tsaz.LOGGER.debug("Jam sound attracting mobs");
            } else {
                ZAUtil.hookSoundEvent(SoundEvents.f_11913_, level,
                    position.f_82479_, position.f_82480_, position.f_82481_, 3.0F, 1.0F);
                Tsaz.LOGGER.debug("Gunfire sound attracting mobs");
            }

            // The timestamp advances only after the hook returns, so an event that throws leaves
            // the window open for the next one.
            lastGunFireTime = now;
        } catch (Exception e) {
            Tsaz.LOGGER.error("Failed to call ZombieAwareness", e);
        }
    }

    @SubscribeEvent
    public static void onGunReload(GunReloadEvent event) {
        if (!zombieAwarenessDetected) return;
        if (event.getLogicalSide().isClient()) return;

        long now = System.currentTimeMillis();
        // Same pattern as gun fire, with a 1000 ms window shared by all reloading entities.
        if (now - lastReloadTime < MIN_RELOAD_INTERVAL) return;

        LivingEntity shooter = event.getEntity();
        if (shooter == null) return;

        Level level = shooter.m_9236_();
        Vec3 position = new Vec3(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());

        try {
            ZAUtil.hookSoundEvent(SoundEvents.f_11745_, level,
                position.f_82479_, position.f_82480_, position.f_82481_, 1.5F, 1.0F);
            Tsaz.LOGGER.debug("Reload sound attracting mobs");
            lastReloadTime = now;
        } catch (Exception e) {
            Tsaz.LOGGER.error("Failed to call ZombieAwareness", e);
        }
    }

    // Keeps retrying detection until ZombieAwareness is found
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Limited to the END phase, so there is at most one lookup per tick; each failed lookup
        // logs the not-installed message again.
        if (event.phase == TickEvent.Phase.END && !zombieAwarenessDetected) {
            checkZombieAwareness();
        }
    }
}
