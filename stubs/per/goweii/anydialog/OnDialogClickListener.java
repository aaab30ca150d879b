/*
 * Stand-in for the AnyDialog library (per.goweii.anydialog), which no reachable registry serves:
 * the click callback of the dialog below.
 */
package per.goweii.anydialog;

import android.view.View;

public interface OnDialogClickListener {
    void onClick(AnyDialog dialog, View view);
}
