/*
 * Builds and shows a title-less dialog holding one TextView, with white text on a partly
 * transparent black background, and dismisses it again on request.
 */
package com.gartaro.flash.game.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * 黑底加载框
 */
public class LoadingBlackDialogUtils {
    public static Dialog createLoadingDialog(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setBackgroundColor(0xCC000000);
        textView.setPadding(48, 32, 48, 32);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(textView);
        // The dialog is not cancelable, so neither back nor an outside touch can close it; callers
        // must pass it to closeDialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Accepts null and skips a dialog that is no longer showing, so calling it twice is
        // harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
