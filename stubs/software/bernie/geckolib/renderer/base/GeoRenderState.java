// Stand-in for GeckoLib: a render state that carries GeckoLib's data.
package software.bernie.geckolib.renderer.base;

import java.util.Map;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    <D> void addGeckolibData(DataTicket<D> ticket, D value);

    <D> D getGeckolibData(DataTicket<D> ticket);

    boolean hasGeckolibData(DataTicket<?> ticket);

    Map<DataTicket<?>, Object> getDataMap();
}
