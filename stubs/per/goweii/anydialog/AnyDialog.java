/*
 * Stand-in for the AnyDialog library (per.goweii.anydialog), which no reachable registry serves:
 * only the members this app calls, handed on to android.app.Dialog.
 */
package per.goweii.anydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class AnyDialog {
    private final Dialog dialog;
    private View contentView;

    private AnyDialog(Context context) {
        dialog = new Dialog(context);
    }

    public static AnyDialog with(Context context) {
        return new AnyDialog(context);
    }

    /**
     * Inflates the layout at once, so its views can be looked up before show.
     */
    public AnyDialog contentView(int layoutId) {
        contentView = LayoutInflater.from(dialog.getContext()).inflate(layoutId, null);
        dialog.setContentView(contentView);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * The blur is not drawn here; the dialog keeps the platform's dim behind it.
     */
    public AnyDialog backgroundBlurRadius(float radius) {
        return this;
    }

    public AnyDialog onClick(int viewId, final OnDialogClickListener listener) {
        contentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(AnyDialog.this, v);
            }
        });
        return this;
    }

    public AnyDialog onClickToDismiss(int viewId) {
        return onClick(viewId, new OnDialogClickListener() {
            @Override
            public void onClick(AnyDialog dialog, View view) {
                dialog.dismiss();
            }
        });
    }

    public AnyDialog cancelableOnTouchOutside(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AnyDialog gravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
