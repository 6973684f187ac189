/*
 * Gives fragments access to the host activity's BottomSheetLayout, the place where they show
 * sheets.
 */
package com.cyvofen.dict.control.activity.setting;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * An activity whose fragments show their sheets in its bottom sheet.
 */
public interface BottomSheetHost {
  BottomSheetLayout getBottomSheet();
}
