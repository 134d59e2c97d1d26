package com.example;

import com.bralaren.bossmod1.BossMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_6344;

@Environment(EnvType.CLIENT)
public class BossModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The GeckoLib renderers take their models from resource ids, so they need no model layer
        // registration.
        EntityRendererRegistry.register(BossMod.BOSS_ENTITY, BossEntityRenderer::new);

        // BlueProjectileRenderer's constructor looks up this layer, as the blob renderer does below.
        EntityRendererRegistry.register(BossMod.BLUE_PROJECTILE, BlueProjectileRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(BlueProjectileModel.LAYER_LOCATION, BlueProjectileModel::getTexturedModelData);
        // The green projectile and the acid splat share class_6344 and define no custom model or texture.
        EntityRendererRegistry.register(BossMod.GREEN_PROJECTILE, class_6344::new);

        EntityRendererRegistry.register(BossMod.BLOB_PROJECTILE, BlobProjectileRenderer::new);
        // BlobProjectileRenderer's constructor looks up this layer, so the renderer depends on
        // this registration.
        EntityModelLayerRegistry.registerModelLayer(BlobProjectileModel.LAYER_LOCATION, BlobProjectileModel::getTexturedModelData);

        EntityRendererRegistry.register(BossMod.ACID_SPLAT, class_6344::new);

        EntityRendererRegistry.register(BossMod.TEST_CUBE, TestCubeRenderer::new);
    }
}
