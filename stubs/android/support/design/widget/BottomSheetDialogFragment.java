// Stand-in for the design library's BottomSheetDialogFragment: a fragment that shows a dialog whose
// content sits in a sheet frame inside a CoordinatorLayout, with a BottomSheetBehavior that reports
// expanded on show and hidden on dismiss.
package android.support.design.widget;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BottomSheetDialogFragment extends Fragment {

    private SheetDialog dialog;
    private boolean dismissed;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    /** The sheet puts its own content view in. */
    public void setupDialog(Dialog dialog, int style) {
    }

    @Override public void onStart() {
        super.onStart();
        if (dialog != null) return;
        dialog = new SheetDialog(getActivity());
        setupDialog(dialog, 0);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface d) { dismiss(); }
        });
        dialog.show();
        dialog.behavior.report(dialog.sheet, BottomSheetBehavior.STATE_EXPANDED, 1f);
    }

    public void dismiss() {
        if (dismissed || dialog == null) return;
        dismissed = true;
        dialog.dismiss();
        dialog.behavior.report(dialog.sheet, BottomSheetBehavior.STATE_HIDDEN, -1f);
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private static class SheetDialog extends Dialog {
        final BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        final FrameLayout sheet;

        SheetDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            sheet = new FrameLayout(context);
        }

        @Override public void setContentView(View view) {
            CoordinatorLayout root = new CoordinatorLayout(getContext());
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, behavior);
            params.gravity = Gravity.BOTTOM;
            root.addView(sheet, params);
            sheet.addView(view);
            super.setContentView(root);
            // A plain background in place of the dialog's inset one, so the sheet spans the full width.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
