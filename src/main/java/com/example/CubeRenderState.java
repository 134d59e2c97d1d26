/*
 * Adds GeoRenderState support to class_10042 by keeping all GeckoLib data in one HashMap keyed by
 * DataTicket; both GeckoLib renderers here use it as their state.
 */
package com.example;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class CubeRenderState extends class_10042 implements GeoRenderState {
    private final Map<DataTicket<?>, Object> geckoData = new HashMap<>();

    @Override
    public <D> void addGeckolibData(DataTicket<D> ticket, D value) { this.geckoData.put(ticket, value); }
    @SuppressWarnings("unchecked")
    @Override
    public <D> D getGeckolibData(DataTicket<D> ticket) { return (D) this.geckoData.get(ticket); }
    @Override
    public boolean hasGeckolibData(DataTicket<?> ticket) { return this.geckoData.containsKey(ticket); }
    @Override
    public Map<DataTicket<?>, Object> getDataMap() { return this.geckoData; }
}
