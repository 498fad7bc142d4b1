package app.ui.components.material.internal;

/**
 * What a bottom sheet behavior's helper is: BottomSheetBehaviorHolder implements it and
 * declares no member of it.
 */
public interface BehaviorCallback {
}
