package com.example.idealviewmodel.renderer;

import com.example.idealviewmodel.api.IdealViewModelApi;
import com.example.idealviewmodel.profile.ItemProfileEntry;
import com.example.idealviewmodel.util.ItemUtil;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1799;

/** Render contexts per item id and hand, reused while the profile holds the same entry object. */
public final class RendererCache {
    private static final Map<String, RenderContext> CACHE = new HashMap<>();

    private RendererCache() {}

    public static RenderContext resolve(class_1799 stack, boolean mainHand) {
        String id = ItemUtil.idOf(stack);
        ItemProfileEntry entry = id == null ? null : IdealViewModelApi.activeProfile().get(id);
        String key = id + (mainHand ? "|main" : "|off");
        RenderContext ctx = CACHE.get(key);
        // Every edit puts a new entry, so a changed object means the cached context is stale.
        if (ctx == null || ctx.entry != entry) {
            ctx = new RenderContext(entry, mainHand);
            CACHE.put(key, ctx);
        }
        return ctx;
    }

    public static void invalidate() {
        CACHE.clear();
    }
}
