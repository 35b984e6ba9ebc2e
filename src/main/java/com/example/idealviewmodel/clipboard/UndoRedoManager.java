package com.example.idealviewmodel.clipboard;

import java.util.ArrayDeque;
import java.util.Deque;

/** Two stacks of recorded edits; a new edit drops the steps that could be redone. */
public class UndoRedoManager {
    /** One recorded change; redo also applies it the first time. */
    public interface Edit {
        void undo();

        void redo();
    }

    private final Deque<Edit> undoStack = new ArrayDeque<>();
    private final Deque<Edit> redoStack = new ArrayDeque<>();

    public void execute(Edit edit) {
        edit.redo();
        undoStack.push(edit);
        redoStack.clear();
    }

    public boolean undo() {
        if (undoStack.isEmpty()) return false;
        Edit edit = undoStack.pop();
        edit.undo();
        redoStack.push(edit);
        return true;
    }

    public boolean redo() {
        if (redoStack.isEmpty()) return false;
        Edit edit = redoStack.pop();
        edit.redo();
        undoStack.push(edit);
        return true;
    }

    public void clear() {
        undoStack.clear();
        redoStack.clear();
    }
}
