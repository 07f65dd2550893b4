/*
 * Stand-in for AlertView (com.bigkoo.alertview): an action sheet at the bottom of the screen
 * (a platform AlertDialog) with a title, an optional message, its items and a cancel button.
 * A tap on an item calls the listener with the item's position (from 0); cancel calls it with -1.
 */
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

public class AlertView {
    /**
     * Only ActionSheet exists here; the library's enum also has an Alert style.
     */
    public enum Style {
        ActionSheet
    }

    private final Builder builder;
    private AlertDialog dialog;

    private AlertView(Builder builder) {
        this.builder = builder;
    }

    /**
     * Unlike the library's AlertView, which lays its sheet over the activity's own views, this
     * stub shows a platform AlertDialog, so tests can reach it through Robolectric's
     * ShadowAlertDialog.
     */
    public void show() {
        AlertDialog.Builder sheet = new AlertDialog.Builder(builder.context).setTitle(builder.title);
        if (builder.message != null) {
            sheet.setMessage(builder.message);
        }
        if (builder.destructive != null) {
            sheet.setItems(builder.destructive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    itemClick(which);
                }
            });
        }
        if (builder.cancel != null) {
            sheet.setNegativeButton(builder.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    itemClick(-1);
                }
            });
        }
        dialog = sheet.create();
        if (builder.style == Style.ActionSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void itemClick(int position) {
        if (builder.listener != null) {
            builder.listener.onItemClick(this, position);
        }
    }

    public static class Builder {
        private Context context;
        private Style style = Style.ActionSheet;
        private String title;
        private String message;
        private String cancel;
        private String[] destructive;
        private OnItemClickListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
