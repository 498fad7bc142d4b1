/*
 * A bare mutable holder with no logic; its helper stays null until someone assigns it.
 */
package app.comic.core.mvvm.view.widget.dialog;

import app.imagepicker.DialogHelper;

/**
 * A reader dialog held by its DialogHelper (the reading task's dialog, closed by FinishTaskClickAction).
 */
public final class DialogHolder {
    public DialogHelper dialogHelper;
}
