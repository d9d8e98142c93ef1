/*
 * Displays the fixed del2hint layout as a themed dialog with no content set at runtime. onCreate
 * inflates the layout through inite, attaches an OK handler that dismisses the dialog, and writes
 * the window's current layout parameters back unchanged.
 */
package com.elretro.yfjr.weidget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elretro.yfjr.R;

public class del2TipView extends Dialog {
    private Context context;
    private ClickListenerInterface clickListenerInterface;
    ClipboardManager mClipboardManager;
    ClipData mClipData;
    public del2TipView(Context context) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.del2hint, null);
        setContentView(view);

        view.findViewById(R.id.ok_risthint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Closing the dialog is the only effect of OK; nothing outside the dialog is told
               // that it was pressed.
               dismiss();
            }
        });



        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        context.getResources().getDisplayMetrics();
        // Because lp is not modified, the window keeps the size and position it already had.
        dialogWindow.setAttributes(lp);
    }
    public interface ClickListenerInterface {



        public void doRight();

        public void confirm();
    }
}
