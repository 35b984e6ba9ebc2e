/*
 * Checks the undo history and the clipboard through their public calls only. The first half runs
 * three edits, undoing once before the third, and expects execute to apply an edit at once, a new
 * edit to drop the undone one, and undo or redo to return false when nothing is left. The second
 * half expects copy and paste to hand out separate copies and copy(null) to empty the clipboard.
 */
package com.example.idealviewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.idealviewmodel.clipboard.TransformClipboard;
import com.example.idealviewmodel.clipboard.UndoRedoManager;
import com.example.idealviewmodel.profile.ItemProfileEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClipboardAndUndoTest {
    @Test
    void undoRedoRulesAndClipboardCopies() {
        List<String> log = new ArrayList<>();
        UndoRedoManager history = new UndoRedoManager();
        for (String name : List.of("a", "b", "c")) {
            // Undoing b before c is executed drops b from the history, so the later undos reach c
            // and then a, never b.
            if (name.equals("c")) assertTrue(history.undo());
            history.execute(new UndoRedoManager.Edit() {
                @Override public void undo() { log.add("-" + name); }
                @Override public void redo() { log.add("+" + name); }
            });
        }
        // The new edit c cleared anything that could be redone.
        assertFalse(history.redo());
        assertTrue(history.undo());
        assertTrue(history.undo());
        assertFalse(history.undo());
        assertTrue(history.redo());
        // +a and +b come from execute, -b from the early undo, +c from executing c, then -c and -a
        // from the two undos and +a from the redo.
        assertEquals(List.of("+a", "+b", "-b", "+c", "-c", "-a", "+a"), log);

        ItemProfileEntry entry = new ItemProfileEntry();
        entry.handSettings(true).freezeEquip = true;
        TransformClipboard.copy(entry);
        // Changing the source after copy must not reach the clipboard.
        entry.handSettings(true).freezeEquip = false;
        // Editing one pasted entry must not change what the next paste returns.
        TransformClipboard.paste().handSettings(true).transform.posX = 3.0f;
        ItemProfileEntry second = TransformClipboard.paste();
        assertTrue(second.handSettings(true).freezeEquip);
        assertEquals(0.0f, second.handSettings(true).transform.posX);
        TransformClipboard.copy(null);
        assertFalse(TransformClipboard.hasContent());
    }
}
