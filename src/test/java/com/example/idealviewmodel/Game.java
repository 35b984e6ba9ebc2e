/*
 * Test harness that boots the client once through the launcher's Main and resets shared state
 * before every test. start loads the game on first use, then wipes the config folder,
 * reinitializes the mod, clears the undo history and clipboard, selects main-hand editing and puts
 * a diamond sword in the main hand, so tests call it first. run forwards one text command to
 * Main.handle, and the widget helpers find labeled widgets on the open screen and click them by
 * position.
 */
package com.example.idealviewmodel;

import com.example.idealviewmodel.api.IdealViewModelApi;
import com.example.idealviewmodel.clipboard.TransformClipboard;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

/** Loads the mod once through the launcher; each test starts on an empty config folder. */
final class Game {
    /**
     * Static, so the launcher loads once per JVM while the resets below run on every start.
     */
    private static boolean loaded;

    private Game() {}

    static void start() throws Exception {
        if (!loaded) {
            Main.load();
            loaded = true;
        }
        class_310 client = class_310.method_1551();
        client.method_1507(null);
        try (Stream<Path> files = Files.walk(Files.createDirectories(Path.of("config")))) {
            // Files.walk lists each folder before its contents; reverse order deletes children
            // first, since File.delete fails on a folder that is not empty. The config folder
            // itself goes too.
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        // Runs after the wipe so it finds no saved settings.
        IdealViewModelApi.initialize();
        IdealViewModelApi.undoRedo().clear();
        TransformClipboard.copy(null);
        IdealViewModelClient.editingMainHand = true;
        client.field_1724.mainHandStack = new class_1799(class_1802.field_8802);
    }

    static void run(String line) {
        Main.handle(line);
    }

    static class_437 screen() {
        return class_310.method_1551().field_1755;
    }

    /** The open screen's widgets whose label starts with the text. */
    static List<class_339> widgets(String label) {
        // Keeps screen order, so index 0 is the first match, and a shared label prefix such as
        // Position Y yields several widgets.
        return screen().method_25396().stream().filter(w -> w instanceof class_339).map(w -> (class_339) w)
                .filter(w -> w.method_25369().getString().startsWith(label)).toList();
    }

    /** Clicks the widget at the given share of its width. */
    static void click(class_339 w, double along) {
        // x is method_46426 plus along times method_25368, y is method_46427 plus 2; for 10, 0.75
        // and 200 the click lands at x 160.
        run("click " + (w.method_46426() + along * w.method_25368()) + " " + (w.method_46427() + 2));
    }

    static void click(String label) {
        // Clicks at three quarters of the width.
        click(widgets(label).get(0), 0.75);
    }
}
