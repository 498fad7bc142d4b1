/*
 * Declares a two-method callback: one method for show, one for hide.
 */
package app.ui;

public interface ToolbarVisibilityListener {
   void onShow();
   void onHide();
}
