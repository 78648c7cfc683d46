/*
 * Shows a small tip dialog with a message and an icon, then closes it about one second later from
 * a separate thread.
 */
package com.elnoren.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnoren.R;

public class LoadingDialog {
    public void show(final Context context, boolean success , String msg) {
        // Shows the error icon unless success is true, then the smile icon.
        int imageTipe = R.mipmap.error ;
        if (success){//true表示成功
            imageTipe = R.mipmap.smile;
        }

        // Inflating with a null parent drops the root layout params from the XML, and the dialog
        // style decides the final size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_error, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_loading_msg);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_tipe);
        imageView.setBackgroundResource(imageTipe);

        title.setText(msg);
        final Dialog dialog = new Dialog(context, R.style.Tipedialog);
        dialog.show();
        dialog.setContentView(view);

        dialog.show();

        // Each call starts its own thread, which sleeps 1000 ms and then dismisses only the dialog
        // it created. If the sleep is interrupted, the dialog is dismissed at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        }).start();
    }
}
